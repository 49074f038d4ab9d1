/*
 * Builds an informational alert about end-to-end encryption for one chat session, with a message
 * chosen by session kind. newInstance stores the session id and a specialText flag in the
 * arguments. onCreateDialog reads them back, looks up the session through ZoomMessengerProvider
 * and picks a message string. The advanced-chat URL is formatted into it, and links in the text
 * open through LinkOpener. Whenever a prerequisite is missing it falls back to createEmptyDialog.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class E2eHintDialog extends ZMDialogFragment {
    /**
     * The key strings are written out as literals in newInstance and onCreateDialog; these
     * constants hold the same values.
     */
    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_SPECIAL_TEXT = "specialText";

    /**
     * Cancelable is set before the arguments, so the dialog can be dismissed by back press or an
     * outside tap.
     */
    public static E2eHintDialog newInstance(String sessionId, boolean specialText) {
        E2eHintDialog e2eHintDialog = new E2eHintDialog();
        e2eHintDialog.setCancelable(true);
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putBoolean("specialText", specialText);
        e2eHintDialog.setArguments(bundle);
        return e2eHintDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        String message;
        boolean room;
        String groupMessage;
        final Activity activity = getActivity();
        // The ZMActivity check also backs the later cast inside onLinkClick, which captures this
        // same activity.
        if (!(activity instanceof ZMActivity)) {
            return createEmptyDialog();
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            return createEmptyDialog();
        }
        String sessionId = arguments.getString("sessionId");
        // Each of the following guards returns an empty dialog: no session id, no messenger, no
        // session with that id, or a group session with no group object.
        if (sessionId == null) {
            return createEmptyDialog();
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // formatArg stays empty unless the advanced-chat URL is non-empty. Exactly one branch
        // below overwrites it, so the format argument is either that URL or "".
        String formatArg = "";
        if (zoomMessenger == null) {
            return createEmptyDialog();
        }
        ZoomChatSession sessionById = zoomMessenger.getSessionById(sessionId);
        if (sessionById == null) {
            return createEmptyDialog();
        }
        boolean specialText = arguments.getBoolean("specialText", false);
        String hintArg = ZoomMessengerProvider.getAdvancedChatUrl2();
        // With specialText, the _359935 strings are used. Rooms get the channel message; every
        // other session, one-on-one included since room is forced false, gets the muc message.
        // Example: specialText true on a one-on-one session yields
        // zm_mm_lbl_e2e_muc_hint_dialog_msg_359935.
        if (specialText) {
            if (sessionById.isGroup()) {
                ZoomGroup sessionGroup = sessionById.getSessionGroup();
                if (sessionGroup == null) {
                    return createEmptyDialog();
                }
                room = sessionGroup.isRoom();
            } else {
                room = false;
            }
            Object[] formatArgs = new Object[1];
            if (!StringUtils.isEmptyOrNull(hintArg)) {
                formatArg = hintArg;
            }
            formatArgs[0] = formatArg;
            message = activity.getString(room ? R.string.zm_mm_lbl_e2e_channel_hint_dialog_msg_359935 : R.string.zm_mm_lbl_e2e_muc_hint_dialog_msg_359935, formatArgs);
        } else if (sessionById.isGroup()) {
            ZoomGroup sessionGroup = sessionById.getSessionGroup();
            if (sessionGroup == null) {
                return createEmptyDialog();
            }
            boolean isRoom = sessionGroup.isRoom();
            if (isRoom) {
                Object[] formatArgs = new Object[1];
                if (!StringUtils.isEmptyOrNull(hintArg)) {
                    formatArg = hintArg;
                }
                formatArgs[0] = formatArg;
                groupMessage = activity.getString(R.string.zm_mm_lbl_e2e_channel_hint_dialog_msg_268517, formatArgs);
            } else {
                Object[] formatArgs = new Object[1];
                if (!StringUtils.isEmptyOrNull(hintArg)) {
                    formatArg = hintArg;
                }
                formatArgs[0] = formatArg;
                groupMessage = activity.getString(R.string.zm_mm_lbl_e2e_muc_hint_dialog_msg_268517, formatArgs);
            }
            message = groupMessage;
        } else {
            Object[] formatArgs = new Object[1];
            if (!StringUtils.isEmptyOrNull(hintArg)) {
                formatArg = hintArg;
            }
            formatArgs[0] = formatArg;
            message = activity.getString(R.string.zm_mm_lbl_e2e_chat_hint_dialog_msg_268517, formatArgs);
        }
        // The href and text of a clicked link are passed on to LinkOpener with the hosting
        // activity.
        HtmlLinkHelper.LinkClickListener linkClickListener = new HtmlLinkHelper.LinkClickListener() {
            @Override
            public void onLinkClick(View view, String href, String text) {
                LinkOpener.open((ZMActivity) activity, href, text);
            }
        };
        // The formatted message goes to HtmlLinkHelper with the listener above and an action color
        // resource. Link clicks in the shown text come back to onLinkClick.
        CharSequence linkedText = HtmlLinkHelper.toLinkedText(activity, message, linkClickListener, R.color.zm_v2_txt_action);
        // The OK listener has an empty body, so pressing it runs no code of this class.
        Dialog dialog = new CustomAlertDialog.Builder(getActivity()).setMessageText(linkedText).setFullWidth(true).setPositiveButton(getString(R.string.zm_btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        }).create();
        return dialog;
    }
}
