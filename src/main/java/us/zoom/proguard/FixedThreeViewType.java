/*
 * A contact filter whose getOptType always returns the fixed value 3.
 */
package us.zoom.proguard;

public final class FixedThreeViewType extends BaseContactFilter {
    @Override
    public int getOptType() {
        return 3;
    }
}
