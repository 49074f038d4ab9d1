/*
 * Returns the type of the current conference instance obtained through ConfInstMgr.getInstance().
 */
package us.zoom.proguard;

public final class ConfInstTypeKt {
    public static final int getConfInstType() {
        return ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType();
    }
}
