/*
 * Keeps each meeting screen's window awake from creation on, and gives ClosableMeetingActivity
 * callers a single finish call that picks between a plain finish and finishing with task removal.
 */
package com.belrozo.videobox.conference.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import us.zoom.proguard.ClosableMeetingActivity;
import us.zoom.uicommon.activity.ZMActivity;

/** Base of the meeting screens: the screen stays on while a meeting screen is shown. */
public class ZmBaseConfActivity extends ZMActivity implements ClosableMeetingActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class clears this flag, so the screen stays on for as long as the
        // activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Closes the meeting screen, with removeTask also its task from the recent screens. */
    @Override
    public void finish(boolean removeTask) {
        if (removeTask) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /** Shows the system status bar again after a full-screen panel hid it. */
    public void updateSystemStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
