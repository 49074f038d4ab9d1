/*
 * Builds a cancelable alert whose title, message and buttons depend on the share_alert_msg
 * argument, and leaves the actions to the subclass through dismissShareAction and onPositiveClick.
 * The setters only store alertMessageType, sharePath, shareIntent and sendSharing for the
 * subclass; this class never reads them.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/**
 * Alert shown when sharing can't start as asked. Alert types: 1 share locked, 2 someone else
 * shares, 3 sharing would stop another share, 4 info barrier, 5 file share tip, 6 flashing content,
 * 7 external limit, 8 webinar limit. The positive button runs the subclass's action.
 */
public abstract class BaseShareDialog extends ZMDialogFragment {
    /**
     * Read from the arguments in onCreateDialog; a missing Bundle or key gives 0.
     */
    protected int alertType;
    /** For type 3: what to share once confirmed (0 share sheet, 1-2 path, 3 web view, 4 screen). */
    protected int alertMessageType;
    protected String sharePath;
    protected Intent shareIntent;
    protected boolean sendSharing;

    protected abstract void dismissShareAction();

    protected abstract void onPositiveClick();

    /**
     * Overwrites alertMessageType just as setShareData does, so whichever setter runs last decides
     * it.
     */
    public void setPermissionInfo(int messageType, String path) {
        alertMessageType = messageType;
        sharePath = path;
    }

    /** For a screen share (type 4): the capture permission's result to start it with. */
    public void setShareData(int messageType, Intent intent) {
        alertMessageType = messageType;
        shareIntent = intent;
    }

    /** Whether my share was stopped before this alert showed. */
    public void setSendSharing(Boolean sendSharing) {
        // A null argument is stored as false instead of failing on unboxing.
        this.sendSharing = Boolean.TRUE.equals(sendSharing);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        alertType = args == null ? 0 : args.getInt("share_alert_msg");
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity()).setCancelable(true);
        switch (alertType) {
            case 2:
                builder.setTitle(R.string.zm_unable_to_share_in_meeting_title_93170).setMessageRes(R.string.zm_unable_to_share_in_meeting_msg_93170);
                break;
            case 3:
                builder.setTitle(R.string.zm_btn_share_screen).setMessageRes(R.string.zm_msg_share_stop_other_share);
                break;
            case 5:
                builder.setMessageRes(R.string.zm_msg_share_file_download_link_79752);
                break;
            case 6:
                builder.setMessageRes(R.string.zm_msg_dim_share_video_435474);
                break;
            // Types without their own case, such as 0, 1, 4, 7 and 8, all show the
            // screen-share-disabled title and hint.
            default:
                builder.setTitle(R.string.zm_title_share_screen_disabled_117294).setMessageRes(R.string.zm_hint_share_screen_disabled_117294);
        }
        // Only types 3 and 5 get two buttons: Cancel just calls dismissShareAction, while Share
        // calls dismissShareAction and then onPositiveClick.
        if (alertType == 3 || alertType == 5) {
            builder.setNegativeButtonRes(R.string.zm_btn_cancel, (d, which) -> dismissShareAction())
                    .setPositiveButtonRes(R.string.zm_btn_share, (d, which) -> {
                        dismissShareAction();
                        onPositiveClick();
                    });
        } else {
            // Every other type gets one OK button that calls onPositiveClick alone, without
            // dismissShareAction.
            builder.setPositiveButtonRes(R.string.zm_btn_ok, (d, which) -> onPositiveClick());
        }
        return builder.create();
    }
}
