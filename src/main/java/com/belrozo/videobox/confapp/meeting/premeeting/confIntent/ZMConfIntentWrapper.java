package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.io.Serializable;

import us.zoom.proguard.MeetingCommonUtils;

/**
 * Why the meeting screen is brought up: the wrapper rides in the intent (extra "confintent") and
 * tells the meeting screen what to do once it is up.
 */
public abstract class ZMConfIntentWrapper implements Serializable {
    /** The intent that opens the meeting screen; null when there is none. */
    @Nullable
    public Intent createIntent(Context context) {
        // Without a meeting activity class there is no intent, and callers must handle null.
        Class<?> confActivityClass = MeetingCommonUtils.getConfActivityClass();
        if (confActivityClass == null) {
            return null;
        }
        Intent intent = new Intent(context, confActivityClass);
        // Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK
        // on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public String toString() {
        // Only the class name is shown, so logs never carry the wrapper's fields.
        return getClass().getSimpleName();
    }
}
