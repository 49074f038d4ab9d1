/*
 * Callback interface with one action method taking and returning nothing.
 */
package us.zoom.proguard;

public interface ActionCallback6 {
    void onAction();
}
