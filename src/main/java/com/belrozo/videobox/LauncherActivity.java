/*
 * Looks up the package's launch intent and starts it unless it names this very class, since that
 * would relaunch this screen again. The activity finishes in every case.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/** Entry from the launcher: opens the app's start screen and closes. */
public class LauncherActivity extends ZMActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (start != null && !getClass().getName().equals(start.getComponent().getClassName())) {
            startActivity(start);
        }
        finish();
    }
}
