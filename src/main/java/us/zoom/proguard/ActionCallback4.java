/*
 * Declares a single no-argument callback whose execute method runs an action.
 */
package us.zoom.proguard;

public interface ActionCallback4 {
    void execute();
}
