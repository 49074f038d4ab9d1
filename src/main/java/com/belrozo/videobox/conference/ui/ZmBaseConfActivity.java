package com.belrozo.videobox.conference.ui;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/** Base of the meeting screens: the screen stays on while a meeting screen is shown. */
public class ZmBaseConfActivity extends ZMActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
