/*
 * Incoming meeting call screen. It reads the invitation from the intent and shows a dialog titled
 * with the caller's name, whose buttons accept or decline the invitation.
 */
package com.belrozo.videobox;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.proguard.MeetingUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** An incoming meeting call (the intent's "invitation"): accept joins it, decline turns it down. */
public class CallingActivity extends ZMActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PTAppProtos.InvitationItem invitation = MeetingUtils.getInvitationItemFromIntent(getIntent());
        // With no invitation there is nothing to answer, so the activity closes at once.
        if (invitation == null) {
            finish();
            return;
        }
        // Closing the dialog in any way, by either button or by cancelling, also finishes the
        // activity.
        new AlertDialog.Builder(this).setTitle(invitation.getFromUserScreenName())
                .setPositiveButton(R.string.zm_btn_accept, (d, w) -> IntegrationActivity.acceptInvitation(this, invitation))
                .setNegativeButton(R.string.zm_btn_decline, (d, w) -> IntegrationActivity.onInvitationCanceled(this, invitation))
                .setOnDismissListener(d -> finish()).show();
    }
}
