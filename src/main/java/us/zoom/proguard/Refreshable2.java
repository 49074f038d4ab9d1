/*
 * Single-method callback that gallery proxy targets implement to redraw.
 */
package us.zoom.proguard;

public interface Refreshable2 {
    void refresh();
}
