/*
 * Declares a single no-argument refresh callback for implementers to define.
 */
package us.zoom.proguard;

@SuppressWarnings("unused")
public interface Refreshable {

    void refresh();
}
