/*
 * Checks outgoing content against the account's data loss prevention (DLP) rule, builds a
 * DlpPolicyEvent for a violation, and commits that event to the messenger. It also shows the block
 * and prompt dialogs around a violation. A caller checks first, builds an event, then either
 * commits it with a message id, commits it as action type 3, or shows the block dialog, which
 * commits it as action type 4. All methods except showPromptDialog look up the messenger first,
 * and they return null or do nothing when it is unavailable. The builder is passed in by the
 * caller and changed in place.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DlpPolicyHelper {

    public static IMProtos.DlpPolicyCheckResult checkDlpPolicy(String content) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }
        // The rule id comes from the same messenger instance, so the check uses the rule
        // configured for the current account.
        return zoomMessenger.checkDlpPolicy(content, zoomMessenger.getDlpAccountPolicyRuleId());
    }

    /**
     * Returns null when the context or messenger is missing, so callers must null-check the
     * builder before passing it to the commit or dialog methods.
     */
    public static IMProtos.DlpPolicyEvent.Builder buildDlpPolicyEvent(Context context, String policyId, String content,
            String dlpKeyword, String sessionId, boolean isGroup) {
        if (context == null) {
            return null;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }
        String fullInfo;
        IMProtos.DlpPolicyEvent.Builder eventBuilder = IMProtos.DlpPolicyEvent.newBuilder();
        eventBuilder.setPolicyID(policyId);
        eventBuilder.setContent(content);
        eventBuilder.setKeyword(dlpKeyword);
        eventBuilder.setViolateTime(System.currentTimeMillis());
        eventBuilder.setMsgTo(sessionId);
        eventBuilder.setServerTime(0L);
        if (isGroup) {
            ZoomGroup group = zoomMessenger.getGroupById(sessionId);
            // A group id that the messenger cannot resolve gives an empty recipient rather than
            // null.
            fullInfo = group != null ? group.getGroupDisplayName(context) : "";
        } else {
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(sessionId);
            String email = buddy != null ? buddy.getEmail() : "";
            String userName = BuddyNameHelper.getDisplayName(buddy);
            // For a contact with display name N and email E the recipient becomes "N(E)". With no
            // email it is just N.
            fullInfo = StringUtils.isEmpty(email) ? userName : StringConcatUtil.concat(userName, "(", email, ")");
        }
        eventBuilder.setRecipient(fullInfo);
        // The message group type is "groupchat" for group sessions and "zmsg" for one-to-one
        // chats.
        eventBuilder.setMsgGroupType(isGroup ? "groupchat" : "zmsg");
        return eventBuilder;
    }

    public static void commitDlpEvent(IMProtos.DlpPolicyEvent.Builder eventBuilder) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        // The action type is written into the caller's builder before build(), so the builder
        // keeps type 3 afterwards.
        eventBuilder.setUserActionType(3);
        zoomMessenger.commitDlpEvent(eventBuilder.build());
    }

    public static void commitDlpEventWithMessageId(IMProtos.DlpPolicyEvent.Builder eventBuilder, String messageId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        // Only the message id is added, so the event keeps whatever action type the builder
        // already holds, if any.
        eventBuilder.setMessageID(messageId);
        zoomMessenger.commitDlpEvent(eventBuilder.build());
    }

    public static void showBlockDialog(ZMActivity activity, IMProtos.DlpPolicyEvent.Builder eventBuilder, 
            String messageId) {
        showBlockDialog(activity, eventBuilder, messageId, false);
    }

    /**
     * The block event is committed as soon as the dialog is shown, not when the user dismisses it.
     */
    public static void showBlockDialog(ZMActivity activity, IMProtos.DlpPolicyEvent.Builder eventBuilder, 
            String messageId, boolean isShareScreen) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZMTipDialogFragment dialogFragment = ZMTipDialogFragment.create(
                activity.getString(isShareScreen ? R.string.zm_mm_lbl_dlp_user_action_share_block_dialog_message_341192 : R.string.zm_mm_lbl_dlp_user_action_block_dialog_message_341192),
                activity.getString(isShareScreen ? R.string.zm_mm_lbl_dlp_user_action_share_block_dialog_title_341192 : R.string.zm_mm_lbl_dlp_user_action_block_dialog_title_216991));
        dialogFragment.setButtonText(R.string.zm_btn_ok);
        dialogFragment.show(activity.getSupportFragmentManager(), "dlp_user_action_block");
        // Action type 4 overwrites any earlier action type on the same builder.
        eventBuilder.setUserActionType(4);
        zoomMessenger.commitDlpEvent(eventBuilder.build());
    }

    public static void showPromptDialog(ZMActivity activity, String content, DialogInterface.OnClickListener listener,
            DialogInterface.OnClickListener cancelListener) {
        showPromptDialog(activity, content, listener, cancelListener, false);
    }

    /**
     * Unlike the other methods, this one commits no event and needs no messenger. The given
     * listeners decide what happens after Send/Share or Cancel.
     */
    public static void showPromptDialog(ZMActivity activity, String content, DialogInterface.OnClickListener listener,
            DialogInterface.OnClickListener cancelListener, boolean isShareScreen) {
        String message = activity.getString(isShareScreen
                ? R.string.zm_mm_lbl_dlp_user_action_share_prompt_dialog_message_341192 :
                R.string.zm_mm_lbl_dlp_user_action_prompt_dialog_message_341192);
        DialogFactory.showConfirmDialog(activity,
                activity.getString(isShareScreen ? R.string.zm_mm_lbl_dlp_user_action_share_prompt_dialog_title_341192
                :R.string.zm_mm_lbl_dlp_user_action_prompt_dialog_title_216991), message,
                isShareScreen ? R.string.zm_btn_share : R.string.zm_btn_send, R.string.zm_btn_cancel, true,
                listener, cancelListener);

    }

}
