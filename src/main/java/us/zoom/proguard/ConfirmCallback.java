/*
 * A callback with one method, execute, that takes nothing and returns nothing.
 */
package us.zoom.proguard;

public interface ConfirmCallback {
    void execute();
}
