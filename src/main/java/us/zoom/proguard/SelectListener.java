/*
 * Callback receiving the integer position of a selected item.
 */
package us.zoom.proguard;

public interface SelectListener {
    void onSelected(int position);
}
