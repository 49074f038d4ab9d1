/*
 * Opens the in-meeting settings for a result. show starts it from an activity with a request code,
 * and onCreate places InMeetingSettingDialog over the screen's content.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.InMeetingSettingDialog;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The in-meeting settings screen: hosts InMeetingSettingDialog, which closes it with finish.
 */
public class InMeetingSettingsActivity extends ZMActivity {
    public static void show(@Nullable ZMActivity activity, int requestCode) {
        // A null activity starts nothing.
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, InMeetingSettingsActivity.class), requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is added only on first creation; on recreation the fragment manager restores
        // it, so adding it again here would make a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, InMeetingSettingDialog.newInstance(), InMeetingSettingDialog.class.getName())
                    .commit();
        }
    }
}
