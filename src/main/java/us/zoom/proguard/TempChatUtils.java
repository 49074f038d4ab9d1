/*
 * Static helpers that the messaging UI calls to build chat input fragments, send temporary chat
 * messages, update a connection alert and navigate to chats, comments, files and contact details.
 * Most navigation helpers branch on DeviceUtils.isTablet. On phones they start activities from a
 * ZMActivity; on tablets they post a Bundle under tablet_chats_fragment_route to a fragment
 * manager taken from a caller that implements FragmentManagerProvider, or they open
 * IntegrationActivity. Problems such as a host that is not a ZMActivity, or a caller with no
 * provider, go to ErrorReporter instead of being thrown. The class holds no state of its own:
 * selection state lives in the ChatSelectionManager singleton, and sign-in, network and messenger
 * state are read from other singletons on each call.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.AddrBookItemDetailsActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.MMChatActivity;
import com.belrozo.videobox.MMCommentActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.DefaultChatInputFragment;
import com.belrozo.videobox.fragment.MMChatInputFragment;
import com.belrozo.videobox.fragment.ModeOnChatInputFragment;
import com.belrozo.videobox.fragment.TabletChatFragment;
import com.belrozo.videobox.model.ThreadUnreadInfo;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.AutoStreamConflictChecker;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ConfChatAttendeeItem;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMRecordVideoFragment;
import com.belrozo.videobox.view.mm.MMSessionFilesFragment;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public class TempChatUtils {

    /**
     * Tag for the ZMLog warning written by reconnectChat.
     */
    private static final String LOG_TAG = "ZmTempChatUtils";

    /**
     * Builds the chat input fragment for the given session and thread.
     *
     * @param originalIntent incoming intent (may be {@code null})
     * @param sessionId      target session id
     * @param messageId      thread id
     * @return constructed fragment ready to be attached.
     */
    public static MMChatInputFragment createChatFragment(Intent originalIntent,
            String sessionId, String messageId) {
        MMChatInputFragment fragment;
        // The fragment subclass depends on whether BusinessModuleManager reports the mode on; both
        // subclasses get the same arguments below.
        if (BusinessModuleManager.getInstance().isModeOn()) {
            fragment = new ModeOnChatInputFragment();
        } else {
            fragment = new DefaultChatInputFragment();
        }
        ConfChatAttendeeItem sendToItem = null;
        // A null intent or an absent extra leaves sendToItem null, and then no EXTRA_CHAT_ITEM key
        // is written, so the key is missing from the arguments rather than mapped to null.
        if (originalIntent != null) {
            sendToItem = (ConfChatAttendeeItem) originalIntent
                    .getSerializableExtra("EXTRA_CHAT_ITEM");
        }

        Bundle bundle = new Bundle();
        if (sendToItem != null) {
            bundle.putSerializable("EXTRA_CHAT_ITEM", sendToItem);
        }

        // The send-to option is set to false whether or not a chat item was supplied.
        bundle.putBoolean("enabale_send_to", false);
        bundle.putString("sessionId", sessionId);
        // The value passed in as messageId is stored under the threadId key.
        bundle.putString("threadId", messageId);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the text and file list for the session to {@link PbxMessageSender}; when both
     * are empty only the session id is passed.
     *
     * @param input          text (may be {@code null})
     * @param filePaths      optional list of file paths
     * @param targetSession  target session / group id
     */
    public static void sendTempChatMessage(Editable input,
            ArrayList<String> filePaths,
            String targetSession) {
        // With no text and no files only the session id is passed. If input is null but files
        // exist, the files are sent with empty text.
        if (TextUtils.isEmpty(input) && CollectionUtils.isEmpty(filePaths)) {
            PbxMessageSender.getInstance().sendMessage(targetSession);
        } else {
            // The text is turned into a String. filePaths may be null or empty on this branch when
            // the text is non-empty.
            PbxMessageSender.getInstance().sendMessageWithData(
                    targetSession,
                    input == null ? "" : input.toString(),
                    filePaths);
        }
    }

    /**
     * Inspects the current sign-in, network and stream-conflict state and rewrites
     * {@code alertView} accordingly. Fires {@link Dismissible#onConfirm()} /
     * {@link Dismissible#dismiss()} as a side effect.
     */
    public static void showConnectionAlert(View alertView, Dismissible dismissible) {
        // Without an application context, neither dismiss nor onConfirm is called and the alert is
        // left unchanged.
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        // Until the messenger reports it is initialized, the alert is dismissed whatever the
        // sign-in state.
        if (!ZoomMessengerProvider.isInited2()) {
            dismissible.dismiss();
            return;
        }
        // On the web sign-in path the checks run in order: network, then connection status, then
        // stream conflict. The first one that matches decides the outcome.
        if (WebSignInChecker.isWebSignedOn2()) {
            if (!NetworkUtils.isNetworkConnected(context)) {
                // onConfirm fires even when alertView is not a ZMAlertView; in that case only the
                // text update is skipped.
                dismissible.onConfirm();
                if (!(alertView instanceof ZMAlertView)) {
                    return;
                }
                ((ZMAlertView) alertView)
                        .setText(R.string.zm_mm_msg_network_unavailable_394910);
                return;
            }
            // A non-zero connection status dismisses the alert; only status 0 goes on to the
            // stream-conflict check.
            if (ZoomMessengerUIListenerMgr.getInstance().getConnectionStatus() != 0) {
                dismissible.dismiss();
                return;
            }
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            // With no messenger, or with no stream conflict, nothing is called, so the alert keeps
            // whatever state it already had.
            if (messenger == null) {
                return;
            }
            if (!messenger.isStreamConflict()) {
                return;
            }
            // A stream conflict confirms the alert and, for a ZMAlertView, sets the
            // stream-conflict text.
            dismissible.onConfirm();
            if (!(alertView instanceof ZMAlertView)) {
                return;
            }
            ((ZMAlertView) alertView)
                    .setText(R.string.zm_mm_msg_stream_conflict_133816);
            return;
        }
        // Not signed on through the web: when the mode is on, the method returns without touching
        // the alert.
        if (BusinessModuleManager.getInstance().isModeOn()) {
            return;
        }
        // While the login app is authenticating the alert is dismissed; otherwise it is confirmed
        // and shows the service-unavailable text.
        if (ZmPTApp.getInstance().getLoginApp().isAuthenticating()) {
            dismissible.dismiss();
        } else {
            dismissible.onConfirm();
            if (!(alertView instanceof ZMAlertView)) {
                return;
            }
            ((ZMAlertView) alertView)
                    .setText(R.string.zm_mm_msg_service_unavailable_77078);
        }
    }

    public static void forwardToFragment(Fragment fragment, int requestCode,
            String sessionId) {
        IMSearchTabFragment.show(fragment, requestCode, sessionId);
    }

    /** Opens the session file list and optionally tracks the browse event. */
    public static void openSessionFile(Fragment fragment, int requestCode,
            String sessionId, boolean reportToSupport) {
        // An empty sessionId skips both the file-list launch and the tracking event.
        if (StringUtils.isEmpty(sessionId)) {
            return;
        }
        MMSessionFilesFragment.Companion.launch(fragment, sessionId, 0, requestCode, null);
        // The browse event is tracked only after the launch call, and only when reportToSupport is
        // set.
        if (reportToSupport) {
            ZoomLogEventTracking.eventTrackBrowseContent(sessionId);
        }
    }

    /** Opens a 1:1 chat with the given buddy. */
    public static void startOneToOneChat(Fragment caller, Intent chatIntent,
            ZoomBuddy buddy, boolean dismissWhenDone) {
        // The caller also serves as the tablet fragment-manager source. A caller that does not
        // implement FragmentManagerProvider can open the chat only on phones.
        FragmentManagerProvider provider = null;
        if (caller instanceof FragmentManagerProvider) {
            provider = (FragmentManagerProvider) caller;
        }
        ClassCastException castError;
        // The phone path starts MMChatActivity from the host activity. A fragment with no activity
        // returns silently and never reaches the dismiss at the end.
        if (!DeviceUtils.isTablet(ZmBaseApplication.getAppContext())) {
            FragmentActivity activity = caller.getActivity();
            if (activity == null) {
                return;
            }
            // A host that is not a ZMActivity is reported as a ClassCastException, and the method
            // returns before any dismiss.
            if (!(activity instanceof ZMActivity)) {
                castError = new ClassCastException("-> startOneToOneChat: " + activity);
                ErrorReporter.reportRuntimeException(castError);
                return;
            } else {
                MMChatActivity.showAsOneToOneChat((ZMActivity) activity, buddy, chatIntent);
            }
        } else if (provider == null) {
            castError = new ClassCastException("startOneToOneChat");
            ErrorReporter.reportRuntimeException(castError);
            return;
        } else {
            // The route result goes to the fragment manager of type 1. If that manager is null,
            // nothing is posted, but control still falls through to the optional dismiss.
            FragmentManager fm = provider.getFragmentManagerByType(1);
            if (fm != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGroup", false);
                bundle.putString("buddyId", buddy.getJid());
                bundle.putParcelable("sendIntent", chatIntent);
                // Writes the TabletChatFragment class and the open action under the route keys;
                // startGroupChat and routeOneToOneChat write the same keys directly by name.
                BundleUtils.putClassAndString(TabletChatFragment.class, bundle,
                        "route_classname", "route_action",
                        "fragment_route_open");
                // The returnable and clear-all-stack flags are set to true on all three tablet
                // chat routes in this class.
                bundle.putBoolean("fragment_route_args_returnable", true);
                bundle.putBoolean("fragment_route_args_clear_all_stack", true);
                // setFragmentResult delivers the bundle to whichever listener is registered for
                // tablet_chats_fragment_route on this fragment manager.
                fm.setFragmentResult("tablet_chats_fragment_route", bundle);
            }
        }
        // The dialog is dismissed only when control reaches here: after opening or routing the
        // chat, or after routing was skipped because the tablet manager was null. Every early
        // return above leaves the dialog open.
        if (dismissWhenDone && caller instanceof ZMDialogFragment) {
            ((ZMDialogFragment) caller).dismiss();
        }
    }

    /** Opens the comment thread for a message. */
    public static void startCommentWithInfo(Fragment fragment, ZmBuddyMetaInfo buddyMeta,
            String sessionId, String messageId, long timestamp,
            ThreadUnreadInfo threadInfo, int requestCode) {
        MMCommentActivity.showAsOneToOneComment(fragment, buddyMeta, sessionId, messageId, timestamp,
                threadInfo, requestCode);
    }

    /** Routes a tap on a message avatar to the contact details page. */
    public static void onClickAvatar(Fragment caller, MMMessageItem messageItem,
            String sessionId, boolean isGroup) {
        // Taps on avatars that are not clickable are ignored before the activity is even looked
        // up.
        if (!messageItem.isAvatarClickable()) {
            return;
        }
        FragmentActivity activity = caller.getActivity();
        if (activity == null) {
            return;
        }
        if (!(activity instanceof ZMActivity)) {
            String reason = sessionId + "-> onClickAvatar: " + activity;
            ErrorReporter.reportRuntimeException(new ClassCastException(reason));
            return;
        }
        ZMActivity zmActivity = (ZMActivity) activity;
        // Buddy metadata is taken from the message item; if there is none, the tap does nothing.
        ZmBuddyMetaInfo buddyMeta = ZmChatUIHelper.getBuddyMetaInfo(messageItem);
        if (buddyMeta == null) {
            return;
        }
        // A contact type of 1073741824 opens no details page; every other type goes on to the
        // robot and device checks.
        if (buddyMeta.getContactType() != 1073741824) {
            // A robot opens details only when isMyContact is true. A robot for which it is false
            // stops here on any device.
            if (buddyMeta.getIsRobot()) {
                if (!buddyMeta.isMyContact()) {
                    return;
                }
                // On tablets, details open from the caller fragment with the session id; on
                // phones, control falls to the activity-based call below. isGroup ^ true equals
                // !isGroup.
                if (DeviceUtils
                        .isTablet(VideoBoxApplication.getNonNullInstance())) {
                    AddrBookItemDetailsActivity
                            .show(caller, sessionId, buddyMeta,
                                    isGroup ^ true, 0);
                    return;
                }
            } else if (DeviceUtils
                    .isTablet(VideoBoxApplication.getNonNullInstance())) {
                AddrBookItemDetailsActivity.show(caller, sessionId,
                        buddyMeta, !isGroup, 0);
                return;
            }
            // The phone path for both robots and other contacts: details open from the ZMActivity
            // without the session id, with the same inverted isGroup flag and 0.
            AddrBookItemDetailsActivity.show(zmActivity, buddyMeta,
                    !isGroup, 0);
        }
    }

    /**
     * Shows the {@link JoinPublicChannelByPreviewFragment} dialog for {@code tag}; failures are
     * reported wrapped in a {@link RuntimeException} via {@link ErrorReporter}.
     */
    public static void showChildDialog(Fragment fragment, String tag) {
        // An empty tag shows no dialog.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            JoinPublicChannelByPreviewFragment.showDialog(fragment.getChildFragmentManager(),
                    tag);
        } catch (Exception e) {
            // Any exception raised while showing the dialog is wrapped and reported, so it never
            // reaches the caller.
            ErrorReporter.reportRuntimeException(new RuntimeException(e));
        }
    }

    /** Launches the recorded-video screen for the given session via {@link MMRecordVideoFragment}. */
    public static void startRecordVideo(Fragment fragment, String sessionId,
            long timestamp, int requestCode, String senderId) {
        MMRecordVideoFragment.show(fragment, sessionId, timestamp, requestCode, senderId);
    }

    /** Opens a group chat with the given group id. */
    public static void startGroupChat(Fragment fragment, String groupId,
            Intent chatIntent, boolean dismissWhenDone) {
        // Same structure as startOneToOneChat, but the route carries isGroup true and the groupId
        // key, and phones use MMChatActivity.openGroupChat.
        FragmentManagerProvider provider = null;
        if (fragment instanceof FragmentManagerProvider) {
            provider = (FragmentManagerProvider) fragment;
        }
        ClassCastException castError;
        if (!DeviceUtils.isTablet(ZmBaseApplication.getAppContext())) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            if (!(activity instanceof ZMActivity)) {
                castError = new ClassCastException("-> startGroupChat: " + activity);
                ErrorReporter.reportRuntimeException(castError);
                return;
            } else {
                MMChatActivity.openGroupChat((ZMActivity) activity, groupId, chatIntent);
            }
        } else if (provider == null) {
            castError = new ClassCastException("startGroupChat");
            ErrorReporter.reportRuntimeException(castError);
            return;
        } else {
            // Same fragment manager type and the same null handling as the 1:1 route.
            FragmentManager fm = provider.getFragmentManagerByType(1);
            if (fm != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGroup", true);
                bundle.putString("groupId", groupId);
                bundle.putParcelable("sendIntent", chatIntent);
                // This sets the same keys that BundleUtils.putClassAndString sets in the 1:1
                // path. Both sets of keys must stay in step with the tablet route listener.
                bundle.putString("route_classname", TabletChatFragment.class.getName());
                bundle.putString("route_action", "fragment_route_open");
                bundle.putBoolean("fragment_route_args_returnable", true);
                bundle.putBoolean("fragment_route_args_clear_all_stack", true);
                fm.setFragmentResult("tablet_chats_fragment_route", bundle);
            }
        }
        // As in the 1:1 path, an early return above skips this dismiss.
        if (dismissWhenDone && fragment instanceof ZMDialogFragment) {
            ((ZMDialogFragment) fragment).dismiss();
        }
    }

    /** Opens a group comment thread. */
    public static void startGroupComment(Fragment fragment, String groupId, String messageId,
            long timestamp, Intent chatIntent, ThreadUnreadInfo threadInfo, int requestCode) {
        MMCommentActivity.showAsGroupComment(fragment, groupId, messageId, timestamp, chatIntent,
                threadInfo, requestCode);
    }

    /** Opens a 1:1 chat with {@code buddy}; on tablets it is routed through the caller's fragment manager. */
    public static void openOneToOneChatFromFragment(Fragment caller, ZMActivity activity,
            ZoomBuddy buddy) {
        // The tablet check here uses the passed activity, while openOneToOneChatWithInfo checks
        // the application context.
        if (DeviceUtils.isTablet(activity)) {
            FragmentManagerProvider provider = null;
            if (caller instanceof FragmentManagerProvider) {
                provider = (FragmentManagerProvider) caller;
            }
            // Without a provider the problem is reported and no chat opens on the tablet.
            if (provider == null) {
                ErrorReporter.reportRuntimeException(
                        new ClassCastException("startOneToOneChat"));
            } else {
                // The buddy's jid is used as the session id, and the contact metadata is null; no
                // intent is sent along this route.
                routeOneToOneChat(provider.getFragmentManagerByType(1),
                        buddy.getJid(), null);
            }
        } else {
            MMChatActivity.showAsOneToOneChat(activity, buddy);
        }
    }

    /** Opens a 1:1 chat for {@code sessionId}; on tablets it is routed through the caller's fragment manager. */
    public static void openOneToOneChatWithInfo(Fragment caller, ZMActivity activity, String sessionId,
            ZmBuddyMetaInfo buddyMeta) {
        if (DeviceUtils.isTablet(ZmBaseApplication.getAppContext())) {
            FragmentManagerProvider provider = null;
            if (caller instanceof FragmentManagerProvider) {
                provider = (FragmentManagerProvider) caller;
            }
            if (provider == null) {
                ErrorReporter.reportRuntimeException(
                        new ClassCastException("startOneToOneChat"));
            } else {
                routeOneToOneChat(provider.getFragmentManagerByType(1), sessionId,
                        buddyMeta);
            }
        } else {
            MMChatActivity.showAsOneToOneChat(activity, buddyMeta, sessionId);
        }
    }

    /** Posts the tablet chat route result that opens a 1:1 chat. */
    private static void routeOneToOneChat(FragmentManager fragment, String sessionId,
            ZmBuddyMetaInfo buddyMeta) {
        // A null fragment manager or an empty session id means nothing is posted.
        if (fragment == null || StringUtils.isEmpty(sessionId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGroup", false);
        bundle.putString("buddyId", sessionId);
        // buddyMeta may be null, and the null value is then stored under the contact key.
        bundle.putSerializable("contact", buddyMeta);
        bundle.putString("route_classname", TabletChatFragment.class.getName());
        bundle.putString("route_action", "fragment_route_open");
        bundle.putBoolean("fragment_route_args_returnable", true);
        bundle.putBoolean("fragment_route_args_clear_all_stack", true);
        fragment.setFragmentResult("tablet_chats_fragment_route", bundle);
    }

    /** Kicks the chat reconnect machinery (web sign-in or Zoom sign-in). */
    public static void reconnectChat(Dismissible dismissible, FragmentActivity activity) {
        // Signed on through the web: the next steps choose between a plain sign-on, a conflict
        // message and a forced sign-on, based on the messenger's stream-conflict state.
        if (WebSignInChecker.isWebSignedOn2()) {
            if (activity == null) {
                ZMLog.w(LOG_TAG, "xmpp connect error view do not show  in FragmentActivity");
                return;
            }
            // Without a network a long toast is shown and the dismissible is left open.
            if (!NetworkUtils.isNetworkConnected(ZmBaseApplication.getAppContext())) {
                ZMToast.showToast(R.string.zm_alert_network_disconnected, ZMToast.LENGTH_LONG);
                return;
            }
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger == null) {
                return;
            }
            // No conflict: trySignon is called and the method returns before dismiss. Only the
            // forced-sign-on and auto-sign-in paths reach the final dismiss.
            if (!messenger.isStreamConflict()) {
                messenger.trySignon();
                return;
            } else if (messenger.getStreamConflictReason() != 1) {
                // A conflict reason other than 1 shows the conflict message on the activity and
                // keeps the dismissible open; reason 1 falls through to forceSignon.
                AutoStreamConflictChecker.getInstance()
                        .showStreamConflictMessage(activity);
                return;
            } else {
                messenger.forceSignon();
            }
        } else {
            // Not signed on through the web: the login app's automatic sign-in starts, and control
            // then reaches the dismiss below.
            ZmPTApp.getInstance().getLoginApp().autoSignin();
        }
        // Reached only after forceSignon or autoSignin.
        dismissible.dismiss();
    }

    /** Toggles the selection of {@code buddyMeta} depending on the current selection state. */
    public static void openChatWithInfo(ZMActivity activity, ZmBuddyMetaInfo buddyMeta) {
        // No chat is opened: a non-null buddyMeta only has its jid passed through the selection
        // checks in toggleChatSelection.
        if (buddyMeta == null) {
            return;
        }
        toggleChatSelection(activity, buddyMeta.getJid());
    }

    /** Opens the contact details page with a request code. */
    public static void openContactDetails(ZMActivity activity, ZmBuddyMetaInfo buddyMeta,
            int requestCode) {
        // requestCode is passed straight to the details activity.
        AddrBookItemDetailsActivity.show(activity, buddyMeta, requestCode);
    }

    /**
     * Opens a 1:1 chat with {@code buddy}, via {@link IntegrationActivity} on tablets when
     * {@code preferIntegration} is set.
     */
    public static void openIntegrationChat(ZMActivity activity, ZoomBuddy buddy,
            Intent chatIntent, boolean preferIntegration) {
        // IntegrationActivity is used only when the device is a tablet and preferIntegration is
        // set. That path does not pass chatIntent; every other case opens MMChatActivity with it.
        if (DeviceUtils.isTablet(activity) && preferIntegration) {
            IntegrationActivity.openChat(
                    ZmBaseApplication.getAppContext(),
                    ZmBuddyMetaInfo.fromZoomBuddy(buddy));
        } else {
            MMChatActivity.showAsOneToOneChat(activity, buddy, chatIntent);
        }
    }

    /**
     * Toggles {@code jid} in / out of the selection set; falls back to
     * {@link ZmChatUIHelper#showAlertWhenAvailable} when the chat is blocked.
     */
    public static void toggleChatSelection(ZMActivity activity, String jid) {
        // Selection changes only while ChatSelectionManager has selection enabled; when it is
        // disabled, or the jid is empty, the call does nothing.
        if (!ChatSelectionManager.getInstance().isSelectionEnabled()) {
            return;
        }
        if (StringUtils.isEmpty(jid)) {
            return;
        }
        // Order matters: a jid that is already selected is removed even if it is blocked, because
        // the blocked check runs only for jids that are not selected.
        if (ChatSelectionManager.getInstance().isSelected(jid)) {
            ChatSelectionManager.getInstance().removeSelection(jid);
            ChatSelectionManager.getInstance().notifySelectionChanged(jid);
        } else if (ChatSelectionManager.getInstance().isBlocked(jid)) {
            // A blocked jid is never added; ZmChatUIHelper is asked to show an alert instead.
            ZmChatUIHelper.showAlertWhenAvailable(activity, jid);
        } else {
            // Adding is followed by notifyItemAdded, while removing above is followed by
            // notifySelectionChanged.
            ChatSelectionManager.getInstance().addSelection(jid);
            ChatSelectionManager.getInstance().notifyItemAdded(jid);
        }
    }

    /**
     * Opens the chat for {@code jid}; on phones the activity is finished first when
     * {@code finishAfter} is {@code true}.
     */
    public static void openChatById(ZMActivity activity, String jid, boolean finishAfter) {
        // Tablets open the chat through IntegrationActivity with the application context and never
        // finish the activity, so finishAfter applies only on phones.
        if (DeviceUtils.isTablet(activity)) {
            IntegrationActivity.openChat(ZmBaseApplication.getAppContext(), jid);
        } else {
            // The activity is finished before MMChatActivity.showChat is called with it.
            if (finishAfter) {
                activity.finish();
            }
            MMChatActivity.showChat(activity, jid);
        }
    }

    /** Toggles the selection of {@code sessionInfo} depending on the current selection state. */
    public static void openChatForItem(ZMActivity activity, MMSessionItem sessionInfo) {
        // Like openChatWithInfo, this opens nothing: a non-null item's session id is passed to
        // toggleChatSelection.
        if (sessionInfo == null) {
            return;
        }
        toggleChatSelection(activity, sessionInfo.getSessionId());
    }

    /**
     * Opens the chat with the buddy for {@code jid}. Does nothing if the buddy is unknown or
     * pending.
     */
    public static void openChatForJid(ZMActivity activity, String jid) {
        // An empty jid, a missing app context or a missing messenger each return before anything
        // opens.
        if (StringUtils.isEmpty(jid)) {
            return;
        }
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }
        ZoomBuddy buddy = messenger.getBuddyWithJID(jid);
        // Unknown buddies, and buddies still marked pending, get no chat.
        if (buddy == null || buddy.isPending()) {
            return;
        }
        // Tablets pass IntegrationActivity a new ZmBuddyMetaInfo that carries only the jid, not
        // one built from the buddy; phones pass the ZoomBuddy itself.
        if (DeviceUtils.isTablet(activity)) {
            ZmBuddyMetaInfo meta = new ZmBuddyMetaInfo();
            meta.setJid(jid);
            IntegrationActivity.openChat(context, meta);
        } else {
            MMChatActivity.showAsOneToOneChat(activity, buddy);
        }
    }
}
