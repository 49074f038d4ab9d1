/*
 * Shows, replaces and queries the meeting screen's tip fragments, each held in a FragmentManager
 * under a string tag. The tag is usually a TipType or TipMessageType name. The show methods build
 * a PollingMessageArgs from their inputs, pick a fragment class by tag, set the args' extras as
 * the fragment's arguments and show it under the tag. hasTip passes a tag to
 * ActivityUtil.dismissTip, and some show methods call it only for that effect. isTipShowing and
 * hasAnyDismissibleTip only look tags up in the manager.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class TipDialogHelper {

    private static String getUserAvatarPath(long userId) {
        // The current conference instance is used without a null check, so one must exist. An
        // unknown user id gives the empty string.
        CmmUser userById = ConfInstMgr.getInstance().getCurrentConfInst().getUserList().getUserById(userId);
        return userById != null ? StringUtils.safeString(userById.getSmallPicPath()) : "";
    }

    public static void showTip(FragmentManager fragmentManager, int anchor, String tag) {
        // Every lobby tip uses the same default lobby duration and the given anchor.
        PollingMessageArgs build = new PollingMessageArgs.Builder(tag, TipDefaults.LOBBY_DURATION).setAnchor(anchor).build();
        // Only the exact TIP_LOBBY name gets LobbyCardTip. Any other tag, including an unknown
        // one, gets NewLobbyCardViewTip.
        if (TipType.TIP_LOBBY.name().equals(tag)) {
            LobbyCardTip lobbyCardTip = new LobbyCardTip();
            lobbyCardTip.setArguments(build.getExtras());
            lobbyCardTip.show(fragmentManager, tag, build.getDuration());
            return;
        }
        NewLobbyCardViewTip newLobbyCardViewTip = new NewLobbyCardViewTip();
        newLobbyCardViewTip.setArguments(build.getExtras());
        newLobbyCardViewTip.show(fragmentManager, tag, build.getDuration());
    }

    /**
     * When message is empty, the message preview is used as the text. When avatarPath is empty, the sender's
     * small avatar path is used as the avatar. The sender, the receiver and the message id are all
     * taken from the chat message.
     */
    public static void showChatTip(FragmentManager fragmentManager, int anchor, ChatMessage chatMessage, String message, String avatarPath) {
        String name = TipType.TIP_CHAT.name();
        long duration = TipDefaults.CHAT_DURATION;
        PollingMessageArgs.Builder builder = new PollingMessageArgs.Builder(name, duration);
        if (StringUtils.isEmpty(message)) {
            message = chatMessage.getPreviewContent();
        }
        ChatTipFragment.showTip(fragmentManager, builder.setMessage(message).setAvatar(StringUtils.isEmpty(avatarPath) ? getUserAvatarPath(chatMessage.getSender()) : avatarPath).setName(chatMessage.getSenderDisplayName()).setSender(chatMessage.getSender()).setMessageId(chatMessage.getMsgId()).setReceiver(chatMessage.getReceiver()).setAnchor(anchor).build());
    }

    public static void showRaiseHandTip(FragmentManager fragmentManager, String tag, PollingMessageArgs tipParams) {
        // While GRMgr reports isInGR, no raise-hand tip is shown or updated.
        if (GRMgr.getInstance().isInGR()) {
            return;
        }
        // The cast assumes that any fragment under this tag is a RaiseHandTipFragment.
        RaiseHandTipFragment defaultTipSheet = (RaiseHandTipFragment) fragmentManager.findFragmentByTag(tag);
        // An existing tip is reused only if it is added and its state is not saved, because
        // fragment arguments cannot be changed after the state is saved.
        if (defaultTipSheet != null && defaultTipSheet.isAdded() && !defaultTipSheet.isStateSaved()) {
            if (defaultTipSheet.getArguments() != null) {
                try {
                    // New extras replace the old arguments and refreshMessage updates the tip, so
                    // no second fragment is added under the same tag.
                    defaultTipSheet.setArguments(tipParams.getExtras());
                    defaultTipSheet.refreshMessage();
                    return;
                } catch (Exception e) {
                    throw e;
                }
            }
            // Reached only when the existing tip has null arguments. It is dismissed, and a new
            // one is created below.
            defaultTipSheet.dismiss();
        }
        // Only TIP_RAISE_HAND gets RaiseHandTipView; every other tag gets DefaultTipSheet.
        RaiseHandTipFragment raiseHandTipView = tag.equals(TipType.TIP_RAISE_HAND.name()) ? new RaiseHandTipView() : new DefaultTipSheet();
        raiseHandTipView.setArguments(tipParams.getExtras());
        raiseHandTipView.show(fragmentManager.beginTransaction(), tag);
    }

    public static void showTipAt(FragmentManager fragmentManager, String tag, PollingMessageArgs tipParams, int tipLayerId) {
        WaitingMoreTip.show(fragmentManager, tag, tipParams, tipLayerId);
    }

    public static void showNewVideoTip(FragmentManager fragmentManager, PollingMessageArgs tipParams, String tag) {
        CameraSelectTip cameraSelectTip;
        // Only the exact TIP_NEW_VIDEO name selects VideoPreviewDialog; any other tag gets
        // DefaultVideoTip.
        if (TipType.TIP_NEW_VIDEO.name().equals(tag)) {
            cameraSelectTip = new VideoPreviewDialog();
        } else {
            cameraSelectTip = new DefaultVideoTip();
        }
        cameraSelectTip.setArguments(tipParams.getExtras());
        cameraSelectTip.show(fragmentManager, tag);
    }

    /**
     * z picks the arrow direction, 1 when true and 2 when false. withAccText also sets the text as the
     * accessibility text. Nothing happens for a null manager or an empty message.
     */
    public static void showToast(FragmentManager fragmentManager, boolean z, String message, boolean withAccText, long duration) {
        if (fragmentManager == null || StringUtils.isEmpty(message)) {
            return;
        }
        try {
            // Pending transactions run first, so an earlier toast is in the manager before hasTip
            // is called on its tag. A failure here is only logged, and the toast is still shown.
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            ZMLog.e(TipType.TIP_TOAST.name(), e, null);
        }
        String name = TipType.TIP_TOAST.name();
        TipType tipType = TipType.TIP_TOAST;
        // The result is ignored. The call is made only for whatever ActivityUtil.dismissTip does
        // with the toast tag.
        hasTip(fragmentManager, tipType.name());
        // The caller supplies the duration here, while the lobby and chat tips use fixed defaults.
        PollingMessageArgs build = (withAccText ? new PollingMessageArgs.Builder(name, duration).setMessageAndAccText(message) : new PollingMessageArgs.Builder(name, duration).setMessage(message)).setArrowDirection(z ? 1 : 2).build();
        JoinLeaveWaitTip galleryViewPagerUI = new JoinLeaveWaitTip();
        galleryViewPagerUI.setArguments(build.getExtras());
        galleryViewPagerUI.show(fragmentManager, tipType.name(), build.getDuration());
    }

    public static boolean hasAnyTip(FragmentManager fragmentManager) {
        boolean anyTip = false;
        // Each tag goes to hasTip even after a match, because a match only sets the flag and never
        // returns early.
        for (TipMessageType tipMessageType : TipMessageType.values()) {
            if (hasTip(fragmentManager, tipMessageType.name())) {
                anyTip = true;
            }
        }
        if (hasTip(fragmentManager, TipType.TIP_CHAT.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_MESSAGE.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_TOAST.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_AUDIO.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_VIDEO.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_INTERPRETATION.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_POLLING_MESSAGE.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_NEW_VIDEO.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_NEW_AUDIO.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_MICROPHONE.name())) {
            anyTip = true;
        }
        if (hasTip(fragmentManager, TipType.TIP_SIDECAR_CTA.name())) {
            anyTip = true;
        }
        // The last tag's result is combined with the rest, so the result is true if any checked
        // tag returned true.
        return hasTip(fragmentManager, TipType.TIP_ZOOM_PHONE_AUDIO.name()) ? true : anyTip;
    }

    public static boolean hasTip(FragmentManager fragmentManager, String tag) {
        // Only the chat tag passes true as the third argument to dismissTip.
        return ActivityUtil.dismissTip(fragmentManager, tag, StringUtils.isEqual(tag, TipType.TIP_CHAT.name()));
    }

    public static void showAudioTip(FragmentManager fragmentManager, int anchor, String tag) {
        BaseTipFragment audioTip;
        // These tips are built with a zero duration, unlike the lobby and chat tips.
        PollingMessageArgs build = new PollingMessageArgs.Builder(tag, 0L).setAnchor(anchor).build();
        if (TipType.TIP_NEW_AUDIO.name().equals(tag)) {
            // The new-audio and audio tips are skipped entirely while AudioStatusMgr reports audio
            // as unavailable.
            if (!AudioStatusMgr.getInstance().isAvailable()) {
                return;
            }
            if (MeetingUtils.isPhoneAudio()) {
                // With phone audio the tag is replaced by the phone-audio tag, so the tip is
                // shown, and later found, under that tag rather than the one passed in.
                tag = TipType.TIP_ZOOM_PHONE_AUDIO.name();
                audioTip = new ZoomPhoneAudioTip();
            } else {
                audioTip = new AudioTipDialog();
            }
        } else if (TipType.TIP_AUDIO.name().equals(tag)) {
            if (!AudioStatusMgr.getInstance().isAvailable()) {
                return;
            }
            if (MeetingUtils.isPhoneAudio()) {
                tag = TipType.TIP_ZOOM_PHONE_AUDIO.name();
                audioTip = new ZoomPhoneAudioTip();
            } else {
                audioTip = new ConfAudioTipDialog();
            }
        } else if (TipType.TIP_WEBINAR_CARD.name().equals(tag)) {
            audioTip = new WebinarCardTip();
        } else if (TipType.TIP_NEW_WEBINAR_CARD.name().equals(tag)) {
            audioTip = new WebinarCardViewTip();
        } else {
            // Any tag not matched above, other than TIP_MICROPHONE, ends up as an
            // InterpretationTip.
            audioTip = TipType.TIP_MICROPHONE.name().equals(tag) ? new MicrophoneTip() : new InterpretationTip();
        }
        audioTip.setArguments(build.getExtras());
        audioTip.show(fragmentManager, tag);
    }

    public static boolean hasAnyDismissibleTip(FragmentManager fragmentManager) {
        for (TipType tipType : TipType.values()) {
            // The two raise-hand types are excluded, so a raise-hand tip alone never counts. The
            // first tag found returns true.
            if ((tipType != TipType.TIP_RAISE_HAND && tipType != TipType.TIP_NEW_RAISE_HAND) && isTipShowing(fragmentManager, tipType.name())) {
                return true;
            }
        }
        for (TipMessageType tipMessageType : TipMessageType.values()) {
            if (isTipShowing(fragmentManager, tipMessageType.name())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTipShowing(FragmentManager fragmentManager, String tag) {
        // A null manager counts as no tip showing.
        if (fragmentManager == null) {
            return false;
        }
        // True as soon as any fragment exists under the tag, whatever its visibility.
        return fragmentManager.findFragmentByTag(tag) != null;
    }

    public static void showInvitationsSent(FragmentManager fragmentManager, String message) {
        // Built without a duration, unlike the other tips here, and shown with a tick icon.
        InviteTipDisplay.show(fragmentManager, new PollingMessageArgs.Builder(TipMessageType.TIP_INVITATIONS_SENT.name()).setMessage(message).setIcon(R.drawable.zm_ic_tick).build());
    }

    public static void showShareChatTip(FragmentManager fragmentManager, String str) {
        String string;
        // The message text depends on whether InstanceHolder reports an active instance.
        if (InstanceHolder.getInstance().isActive()) {
            string = VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_share_chat_nhost_nbelong_413279);
        } else {
            string = VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_share_chat_stop_413279);
        }
        TipType tipType = TipType.TIP_SHARE_CHAT;
        // The result is ignored. The call acts only on any share-chat tip already held under this
        // tag.
        hasTip(fragmentManager, tipType.name());
        ShareChatSessionTip shareChatSessionTip = new ShareChatSessionTip();
        Bundle bundle = new Bundle();
        // The tip reads its text from the msg key directly rather than from PollingMessageArgs,
        // and it is shown with a zero duration.
        bundle.putString("msg", string);
        shareChatSessionTip.setArguments(bundle);
        shareChatSessionTip.show(fragmentManager, tipType.name(), 0L);
    }
}
