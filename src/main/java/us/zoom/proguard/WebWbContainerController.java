package us.zoom.proguard;

import java.lang.ref.WeakReference;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Keeps the meeting activity that hosts the web whiteboard while it is attached.
 */
public class WebWbContainerController {
    private WeakReference<ZMActivity> activityRef;

    public void attach(ZMActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void detach() {
        activityRef = null;
    }
}
