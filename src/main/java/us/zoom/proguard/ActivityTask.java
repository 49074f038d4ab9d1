package us.zoom.proguard;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * A job ForegroundTaskManager runs on the first fitting activity in front; the name tells queued
 * copies of one task apart.
 */
public abstract class ActivityTask {
    private final String name;

    public ActivityTask() {
        // The no-argument constructor leaves the name null.
        this(null);
    }

    public ActivityTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract boolean isValidActivity(String activityName);

    /**
     * The activity is null when the task runs for another process.
     */
    public abstract void run(ZMActivity activity);

    /**
     * By default a task may be queued more than once, runs only in this process and never expires.
     */
    public boolean isMultipleInstancesAllowed() {
        return true;
    }

    public boolean isOtherProcessSupported() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }

    /**
     * True when another process of this app is in the foreground.
     */
    public boolean hasAnotherProcessAtFront() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        // Returns false when the app instance, the service or the process list is missing.
        ActivityManager am = app == null ? null : (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // On current Android this lists only the calling app's processes, so only this app's other
        // processes are found.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The own pid is skipped, so this process in front does not count.
            if (info.pid != Process.myPid()
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
