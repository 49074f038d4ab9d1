package com.belrozo.videobox.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Reminds the user of a meeting call still going on while the app shows another screen. */
public class MeetingNotificationReveiver {
    /**
     * Does nothing when there is no conf app or it has no active call; otherwise it posts the
     * ongoing meeting notice.
     */
    public static void showNotificationIfNeeded(@NonNull Context context) {
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        if (confApp != null && confApp.hasActiveCall()) {
            NotificationMgr.showConfNotification(context);
        }
    }
}
