/*
 * Subclass of TypefaceStyleSpan whose only constructor always passes the fixed style value 2 to
 * its parent.
 */
package us.zoom.proguard;

public class DefaultTypedItem extends TypefaceStyleSpan {
    public DefaultTypedItem() {
        super(2);
    }
}
