package com.belrozo.videobox.conference.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ConfActivity;

import us.zoom.proguard.PipMeetingFragment;

/** The meeting in a small window: the meeting screen hosting the picture-in-picture fragment. */
public class ZmConfPipActivity extends ConfActivity {
    private static final String EXTRA_VIEW_STATE = "viewState";

    /** Opens the small window with the meeting screen's view state; without needBack the caller closes. */
    public static void show(@Nullable Activity activity, boolean needBack, @Nullable Bundle viewState) {
        // With no activity, nothing starts and nothing finishes.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ZmConfPipActivity.class);
        // viewState may be null, in which case the extra is null too.
        intent.putExtra(EXTRA_VIEW_STATE, viewState);
        activity.startActivity(intent);
        // The caller finishes only after startActivity has launched the window from it.
        if (!needBack) {
            activity.finish();
        }
    }

    @NonNull
    @Override
    protected Fragment createMainFragment() {
        // This replaces ConfActivity's main fragment with the picture-in-picture one.
        return PipMeetingFragment.newInstance2();
    }
}
