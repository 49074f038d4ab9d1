/*
 * Holds a process-wide controller that defaults lazily to a no-op delegate. After
 * setInstance(null), the next getInstance creates a fresh no-op.
 */
package us.zoom.proguard;

public class InstanceHolder {
    private static final String TAG = "qe0";
    private static NewMeetingUiController instance;

    public static NewMeetingUiController getInstance() {
        if (instance == null) {
            NoOpConfDelegate noOpConfDelegate = new NoOpConfDelegate();
            instance = noOpConfDelegate;
        }
        return instance;
    }

    public static void setInstance(NewMeetingUiController newMeetingUiController) {
        instance = newMeetingUiController;
    }
}
