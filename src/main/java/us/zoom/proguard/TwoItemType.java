/*
 * Contact filter whose operation type is always 2.
 */
package us.zoom.proguard;

public final class TwoItemType extends BaseContactFilter {
    @Override
    public int getOptType() {
        return 2;
    }
}
