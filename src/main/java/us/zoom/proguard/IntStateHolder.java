/*
 * Wraps one mutable int; the constants name 0 and 1, but the constructor and setValue accept any
 * int.
 */
package us.zoom.proguard;

public class IntStateHolder {
    public static final int STATE_NONE = 0;
    public static final int STATE_SELECTED = 1;
    private int value;

    public IntStateHolder(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
