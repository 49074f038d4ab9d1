/*
 * Shows a one-button dialog whose message embeds the intent's error code, 0 when the extra is
 * absent. The activity finishes when the dialog is dismissed, whether by OK, back or touching
 * outside.
 */
package com.belrozo.videobox;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** Tells that joining the meeting failed (with the intent's "errorCode"), then closes. */
public class JoinMeetingFailActivity extends ZMActivity {
    private static final String EXTRA_ERROR_CODE = "errorCode";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.zm_msg_conffail_unknownerror_confirm,
                        String.valueOf(getIntent().getIntExtra(EXTRA_ERROR_CODE, 0))))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> finish()).show();
    }
}
