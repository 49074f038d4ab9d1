/*
 * Prepares the conference UI ahead of use and answers SDK-mode questions. openConfUi marks the UI
 * as preloaded in VideoBoxApplication, passes the URL to the Mainboard, and starts
 * postPreloadRetry. That method polls on the main thread until ConfProcessUtils reports the
 * conference process ready or a 2000 ms budget runs out, and clears the preloaded flag on timeout.
 * preloadConfUi starts the same wait without setting the flag. The support checks stack:
 * isSdkFlagEnabled feeds isPreloadSupported and isSdkCustomUi, and isSdkCustomUi also needs a
 * stored preference.
 */
package us.zoom.proguard;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.mainboard.Mainboard;

import java.util.List;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.InMeetingNotificationHandle;

public class ConfUiPreloader {
    private static final String TAG = "ge0";
    private static InMeetingNotificationHandle notificationHandle;
    /**
     * Bound to the main looper, so every retry step runs on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static InMeetingNotificationHandle getNotificationHandle() {
        return notificationHandle;
    }

    public static void setNotificationHandle(InMeetingNotificationHandle inMeetingNotificationHandle) {
        notificationHandle = inMeetingNotificationHandle;
    }

    public static boolean openConfUi(final Context context, final String unescapedUrl) {
        // Every path returns true, even a null context or empty URL, where nothing is set or sent.
        // The preloaded flag goes up before the URL is sent and stays up only if the process gets
        // ready within 2000 ms.
        if (context == null || StringUtils.isEmptyOrNull(unescapedUrl)) {
            return true;
        }
        VideoBoxApplication.getInstance().setConfUIPreloaded(true);
        Mainboard.getMainboard().notifyUrlAction(unescapedUrl);
        postPreloadRetry(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
            }
        }, 2000);
        return true;
    }

    public static void preloadConfUi() {
        postPreloadRetry(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
            }
        }, 2000);
    }

    // Polls every 20 ms until the conference process is ready or the remaining time runs out.
    private static void postPreloadRetry(final Runnable runnable, final long remainingMillis) {
        // Each step subtracts 20 ms, so from 2000 it checks at 2000, 1980, down to 20 and 0, about
        // two seconds of waiting. Reaching 0 while still not ready clears the preloaded flag, and
        // a ready process runs the runnable at once.
        if (ConfProcessUtils.isConfProcessReady()) {
            runnable.run();
        } else if (remainingMillis > 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    ConfUiPreloader.postPreloadRetry(runnable, remainingMillis - 20);
                }
            }, 20);
        } else {
            VideoBoxApplication.getInstance().setConfUIPreloaded(false);
        }
    }

    public static boolean isAppInForeground() {
        if (VideoBoxApplication.getInstance() == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) VideoBoxApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo != null && runningAppProcessInfo.processName.equals(VideoBoxApplication.getInstance().getPackageName())) {
                // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The first entry
                // named after the package decides, and any other importance there gives false.
                if (runningAppProcessInfo.importance == 100) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public static boolean isSdkFlagEnabled() {
        boolean[] zArr = new boolean[1];
        boolean[] zArr2 = new boolean[1];
        ZoomMeetingSDKMemoryStorageHelper.getInstance().queryIntKeyBooleanValue(6002, zArr);
        ZoomMeetingSDKMemoryStorageHelper.getInstance().queryIntKeyBooleanValue(6003, zArr2);
        // Two stored flags are read, and the result is false only when the first is false and the
        // second true. Both false gives true, and a true first gives true whatever the second.
        if (zArr[0] || zArr2[0]) {
            return zArr[0];
        }
        return true;
    }

    public static boolean isConfUiPreloaded() {
        return VideoBoxApplication.getInstance() != null && VideoBoxApplication.getInstance().isConfUIPreloaded();
    }

    /**
     * Preloading, like the customized UI, needs SDK mode and the flag check; callers add the
     * stored preference.
     */
    public static boolean isPreloadSupported() {
        return ZoomUiModeHelper.isSDKMode() && isSdkFlagEnabled();
    }

    public static boolean isCustomizedUISupported() {
        return isPreloadSupported();
    }

    public static boolean isSdkCustomUi() {
        if (VideoBoxApplication.getInstance() == null) {
            return false;
        }
        VideoBoxApplication.getInstance();
        if (ZoomUiModeHelper.isSDKMode() && isSdkFlagEnabled() && PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false)) {
            return true;
        }
        return false;
    }
}
