/*
 * Declares a single no-argument callback whose execute method returns nothing.
 */
package us.zoom.proguard;

public interface ActionCallback5 {
    void execute();
}
