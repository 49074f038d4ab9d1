/*
 * Builds a lobby tip dialog preset to the preparing-livestream string, and on each message change
 * also hands the new text and the message view to MeetingUiHelper.announceText.
 */
package us.zoom.proguard;

import android.widget.TextView;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LivestreamPreparingDialog extends LobbyTipDialog {
    public LivestreamPreparingDialog(ZMActivity activity, int topOffsetDp) {
        init(activity, activity.getString(R.string.zm_lobby_preparing_livesteam_335919), topOffsetDp);
    }

    @Override // us.zoom.proguard.LobbyTipDialog
    public void setMessage(String message) {
        super.setMessage(message);
        TextView textView = this.messageView;
        // messageView may be null, in which case only the superclass update runs and nothing is
        // announced.
        if (textView != null) {
            MeetingUiHelper.announceText(message, textView);
        }
    }
}
