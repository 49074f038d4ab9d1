/*
 * Callback contract with cancel and confirm hooks plus an activity check.
 */
package us.zoom.proguard;

public interface ActionListener {

    void onCancel();

    void onConfirm();

    boolean isActive();
}
