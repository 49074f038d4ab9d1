/*
 * Contact filter variant whose option type is the constant 9.
 */
package us.zoom.proguard;

public final class TypeNineItem extends BaseContactFilter {

    @Override
    public int getOptType() {
        return 9;
    }
}
