/*
 * Mutable holder pairing an int value with a boolean flag, which start at 0 and false and are set
 * without any checks.
 */
package us.zoom.proguard;

public class IntFlagState {
    private int value;
    private boolean flag;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
