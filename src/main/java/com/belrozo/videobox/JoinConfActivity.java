/*
 * Reads the two extras that show puts into the intent. A non-empty join link is handed to
 * ZMJoinById and the activity finishes at once. Otherwise the digits of the number string are
 * parsed into a long and the join dialog opens prefilled with it. The dialog is added to this
 * activity's fragment manager. All of this runs only on first creation.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;

import us.zoom.proguard.JoinRoomDialog;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Joining a meeting on a phone: a pending join link is joined at once; otherwise the join dialog
 * asks for the meeting (prefilled with a pending number). The screen closes with the dialog.
 */
public class JoinConfActivity extends ZMActivity {
    private static final String EXTRA_CONF_NUMBER = "confNumber";
    private static final String EXTRA_JOIN_URL = "joinUrl";

    public static void show(Activity activity, @Nullable String confNumber, @Nullable String joinUrl) {
        activity.startActivity(new Intent(activity, JoinConfActivity.class)
                .putExtra(EXTRA_CONF_NUMBER, confNumber).putExtra(EXTRA_JOIN_URL, joinUrl));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the dialog itself, and a link join has
        // already been started, so nothing is repeated.
        if (savedInstanceState != null) {
            return;
        }
        String joinUrl = getIntent().getStringExtra(EXTRA_JOIN_URL);
        if (!TextUtils.isEmpty(joinUrl)) {
            new ZMJoinById(null, joinUrl, null, true, null, null).startConfrence(this);
            finish();
            return;
        }
        // Stays 0 when no number is given or its digits can't be parsed.
        long confNumber = 0;
        String number = getIntent().getStringExtra(EXTRA_CONF_NUMBER);
        if (!TextUtils.isEmpty(number)) {
            try {
                // Non-digits are stripped first. For example, "123 456-789" becomes 123456789. A
                // string with no digits leaves "", and a run of digits too long for a long also
                // fails to parse; both end up caught below.
                confNumber = Long.parseLong(number.replaceAll("\\D", ""));
            } catch (NumberFormatException e) {
                confNumber = 0;
            }
        }
        JoinRoomDialog.showByConfNumber(getSupportFragmentManager(), confNumber, null, null, false, false);
    }
}
