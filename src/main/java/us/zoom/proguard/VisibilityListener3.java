/*
 * Callback with one method, setExpanded, that receives a boolean state.
 */
package us.zoom.proguard;

public interface VisibilityListener3 {

    void setExpanded(boolean isExpanded);
}
