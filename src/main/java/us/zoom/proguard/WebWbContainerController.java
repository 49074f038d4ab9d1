/*
 * Links a meeting activity to the whiteboard container sink. attach stores the activity weakly and
 * registers this controller with MeetingWebWbContainerSink, and detach undoes both. showDashboard
 * opens the dashboard fragment in the stored activity.
 */
package us.zoom.proguard;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.belrozo.videobox.webwb.jni.MeetingWebWbContainerSink;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Keeps the meeting activity that hosts the web whiteboard while it is attached, and shows there
 * the containers that the engine asks for (MeetingWebWbContainerSink).
 */
public class WebWbContainerController {
    private WeakReference<ZMActivity> activityRef;

    public void attach(ZMActivity activity) {
        activityRef = new WeakReference<>(activity);
        MeetingWebWbContainerSink.getInstance().setController(this);
    }

    /** Whether context is the activity this controller is attached to. */
    public boolean isAttachedTo(Context context) {
        // Compares by identity; once the activity has been collected, the reference reads as null
        // and matches no context.
        return activityRef != null && activityRef.get() == context;
    }

    public void detach() {
        activityRef = null;
        MeetingWebWbContainerSink.getInstance().setController(null);
    }

    /** The whiteboard dashboard's web page, over the meeting screen. */
    public void showDashboard() {
        // Does nothing when detached or when the activity has been collected.
        ZMActivity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            MeetingWebDashboardFragment.show(activity.getSupportFragmentManager());
        }
    }
}
