package com.belrozo.videobox;

import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.ZMVersionDialog;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Shown when this version is below the lowest one still allowed: it holds only the update dialog,
 * and ZMVersionDialog finishes it when the dialog goes away.
 */
public class MinVersionForceUpdateActivity extends ZMActivity {
    public static final String EXTRA_VERSION = "version";
    public static final String EXTRA_NOTE = "note";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After recreation the fragment manager restores the
        // dialog itself, and showing it again would stack a second one.
        if (savedInstanceState == null) {
            ZMVersionDialog.newInstance(getIntent().getStringExtra(EXTRA_VERSION),
                    getIntent().getStringExtra(EXTRA_NOTE), null)
                    .show(getSupportFragmentManager(), ZMVersionDialog.class.getName());
        }
    }
}
