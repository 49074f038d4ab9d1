/*
 * Callback taking an int and a checked flag for an item.
 */
package us.zoom.proguard;

public interface OnItemCheckedListener {
    public abstract void onItemChecked(int permission2, boolean checked);
}
