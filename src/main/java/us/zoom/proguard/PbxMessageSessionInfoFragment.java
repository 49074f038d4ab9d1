/*
 * Shows the details screen for one PBX text-messaging session: self and peer for a two-party
 * session, or a member count for a group, plus search, shared images and files, block, and a
 * per-session notification switch. onCreateView binds the views and reads the session id from the
 * arguments. onResume and contact-cache updates call updateUI, which rebuilds the contacts list
 * (self first, then the session's contacts); the peer menu, block action and members screen all
 * read that list. Listeners added in onCreateView and onStart, and removed in onDestroyView and
 * onStop, close the screen when feature options turn messaging off, refresh presence, and confirm
 * notification updates. Peer actions go through a context menu whose items carry integer action
 * codes, and handleMenuAction dispatches on those codes.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.AddrBookItemDetailsActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.IPBXMessageEventSinkUI;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.sip.SipReasonItem;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

/**
 * Extends ZMDialogFragment so it can run as a dialog child on tablets or as the content of
 * SimpleActivity on phones, as show chooses; it handles its own clicks through onClick.
 */
public class PbxMessageSessionInfoFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Same text as the literal tag passed to showNow in show.
     */
    public static final String TAG = "PBXMessageSessionInfoFragment";

    /**
     * Argument key under which show stores the session id; onCreateView and openSelfProfile read
     * it back.
     */
    private static final String SESSION_ID_KEY = "ARG_SESSION_ID";

    // view
    private Button backButton;
    private View oneChatInfoPanel;
    private View selfInfoLayout;
    private TextView selfNumber;
    private TextView selfScreenName;
    private AvatarView selfAvatar;
    private View peerInfoLayout;
    private AvatarView peerAvatar;
    private PresenceStateView peerPresenceState;
    private TextView peerScreenName;
    private TextView peerNumber;

    private View panelMembers;
    private View membersCountLayout;
    private TextView membersCountText;
    private View searchInOption;
    private View shareImagesOption;
    private View shareFilesOption;
    private ZMTipLayer tipLayer;
    private TextView notificationTitle;
    private View receiveNotificationLayout;
    private ZMCheckedTextView notificationCheck;
    private ImageView notificationErrorImage;
    private View blockLayout;

    /**
     * Copied from the arguments in onCreateView; when it is empty or null, updateUI does nothing
     * and refreshNotificationState skips setting the checkbox state.
     */
    private String sessionId;
    /**
     * Id returned by the latest notification update request; onRequestDone ignores completions for
     * any other id, so each new toggle makes older requests irrelevant.
     */
    private String pendingRequestId;
    /**
     * Rebuilt by updateUI with the self contact at index 0, followed by the session's contacts.
     * Size 2 means a one-to-one session and more means a group. Null until updateUI first gets
     * past its early returns.
     */
    private ArrayList<PBXMessageContact> contacts;
    /**
     * Jid of the peer in a two-party session, or empty when the peer has no buddy info; presence
     * events for other jids are ignored.
     */
    private String peerJid;

    /**
     * The open peer or VIP-group menu, kept so that opening a new menu can close the old one
     * first.
     */
    private ReactionContextMenuDialog contextMenu;

    /**
     * Request code placeCall uses when asking for missing call permissions; handlePermissionResult
     * retries the call only for this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 11;
    /**
     * Number and name saved while the permission request is pending; they are replayed and cleared
     * once every permission is granted.
     */
    private String pendingNumber;
    private String pendingScreenName;

    /**
     * Main-looper handler, so the debounced notification task runs on the UI thread and can read
     * the checkbox.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable notificationToggleTask = new Runnable() {
        @Override
        public void run() {
            // Sends the checkbox state at run time, not at tap time, so after quick repeated taps
            // the last state wins.
            pendingRequestId = PbxSessionManager.getInstance().updateSessionNotification(sessionId,
                    notificationCheck.isChecked());
        }
    };

    /**
     * When network availability changes, the notification switch is enabled or disabled to match.
     */
    private PTUI.IPTUIListener ptuiListener = new PTUI.SimplePTUIListener() {
        @Override
        public void onDataNetworkStatusChanged(boolean dataNetworkAvailable) {
            super.onDataNetworkStatusChanged(dataNetworkAvailable);
            updateNotificationEnabled(dataNetworkAvailable);
        }
    };

    /**
     * Registered in onCreateView and removed in onDestroyView, so feature-option changes can close
     * the screen only while its view exists.
     */
    private SIPCallEventListenerUI.SimpleSIPCallEventListener sipEventListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {

        @Override
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> optionList) {
            super.OnPBXFeatureOptionsChanged(optionList);
            // An empty or missing option list carries no change and is ignored.
            if (optionList == null || optionList.size() == 0) {
                return;
            }
            // The screen closes if bit 45 is among the changed options, if messaging is reported
            // disabled, or if bit 10 changed and its feature is not enabled.
            if (PbxFeatureOptions.containsFeatureBit(optionList, 45)
                    || PbxFeatureOptions.isMessagingDisabled()
                    || (PbxFeatureOptions.containsFeatureBit(optionList, 10) && !PbxFeatureOptions.isFeature10Enabled())) {
                dismiss();
                return;
            }

            // Search is only hidden here, when bit 79 changed and its feature is off; only
            // onCreateView makes it visible again.
            if (PbxFeatureOptions.containsFeatureBit(optionList, 79)) {
                if (!PbxFeatureOptions.isFeature79Enabled()) {
                    searchInOption.setVisibility(View.GONE);
                }
            }
        }

        // Only reload results are acted on; the screen closes if the PBX service or messaging has
        // been turned off.
        @Override
        public void OnRequestDoneForQueryPBXUserInfo(boolean isReload) {
            super.OnRequestDoneForQueryPBXUserInfo(isReload);
            if (isReload) {
                if (CmmSIPCallManager.getInstance().isPbxServiceDisabled()) {
                    dismiss();
                    return;
                }
                if (PbxFeatureOptions.isMessagingDisabled()) {
                    dismiss();
                }
            }
        }

        @Override
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean isOK, List<PhoneProtos.CmmPBXFeatureOptionBit> optionList) {
            super.OnRequestDoneForUpdatePBXFeatureOptions(isOK, optionList);

            // After a successful feature-option update, the screen closes if bit 45 is among the
            // options or messaging is disabled; a failed update changes nothing.
            if (isOK
                    && (PbxFeatureOptions.containsFeatureBit(optionList, 45)
                        || PbxFeatureOptions.isMessagingDisabled())) {
                dismiss();
            }

        }
    };

    /**
     * Registered with the messenger listener manager beside the SIP listener, so it lives as long
     * as the view.
     */
    private SimpleZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {

        @Override
        public void Indicate_BuddyPresenceChanged(String jid) {
            super.Indicate_BuddyPresenceChanged(jid);
            // Only presence changes for the current peer jid refresh the view; the buddy is looked
            // up again so the presence view gets fresh meta info.
            if (!TextUtils.equals(jid, peerJid)) {
                return;
            }
            final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }

            final ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
            if (buddy == null) {
                return;
            }

            updatePresenceView(ZmBuddyMetaInfo.fromZoomBuddy(buddy));
        }

        @Override
        public void Notify_RequestVipGroupAddItemsDone(String errorStr, IMProtos.VipGroup group, boolean isOldVipGroup) {
            super.Notify_RequestVipGroupAddItemsDone(errorStr, group, isOldVipGroup);
            // The toast is shown only when no error string is present and the group is an old VIP
            // group.
            if (StringUtils.isEmptyOrNull(errorStr) && isOldVipGroup) {
                ZMToast.showToast(R.string.zm_msg_vip_contact_added_362284,ZMToast.LENGTH_LONG);
            }
        }

        @Override
        public void Notify_RequestVipGroupRemoveItemsDone(String errorStr, IMProtos.VipGroupList vipGroupList, boolean isOldVipGroup) {
            super.Notify_RequestVipGroupRemoveItemsDone(errorStr, vipGroupList, isOldVipGroup);
            if (StringUtils.isEmptyOrNull(errorStr) && isOldVipGroup) {
                ZMToast.showToast(R.string.zm_msg_vip_contact_removed_362284,ZMToast.LENGTH_LONG);
            }
        }
    };

    /**
     * Registered only between onStart and onStop; onResume then calls refreshNotificationState
     * directly, which re-reads the stored state after a stop.
     */
    private IPBXMessageEventSinkUI.SimpleMessageEventListener pbxMessageListener = new IPBXMessageEventSinkUI.SimpleMessageEventListener() {
        @Override
        public void onRequestDone(int type, String requestId, String sessionId, int result) {
            // Completions for other requests are skipped. A match re-reads the session's stored
            // setting, so the checkbox is reset from it rather than kept at the local tap state.
            if (!StringUtils.isSameString(requestId, pendingRequestId)) {
                return;
            }
            refreshNotificationState();
        }
    };

    /**
     * Any non-empty set of updated numbers triggers a full updateUI, whether or not the numbers
     * belong to this session.
     */
    private final BuddyDataManager.NumberCacheListener contactUpdateListener = new BuddyDataManager.NumberCacheListener() {
        @Override
        public void onNumberCacheUpdated(Set<String> numbers) {
            if (CollectionUtils.isEmpty(numbers)) {
                return;
            }

            updateUI();
        }
    };

    /**
     * Routes touches on the tip layer to its own handleTouch; if the layout has no tip layer,
     * nothing is attached.
     */
    private void initTipLayer() {
        if (tipLayer != null) {
            tipLayer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return tipLayer.handleTouch();
                }
            });
        }
    }

    /**
     * Draws the notification row in one of two modes. With notifications enabled, the checkbox is
     * shown, enabled only while the network is connected, and checked when the session's
     * notification setting equals 0. Otherwise the checkbox is hidden, an error icon appears, the
     * title takes the action color, and a tap on the row opens settings instead.
     */
    private void refreshNotificationState() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (NotificationMgr.isNotificationEnabled((Context) activity)) {
            receiveNotificationLayout.setContentDescription(getString(R.string.zm_sip_sms_receive_notification_224489));
            notificationTitle.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            notificationCheck.setVisibility(View.VISIBLE);
            notificationErrorImage.setVisibility(View.GONE);
            notificationCheck.setEnabled(NetworkUtils.isNetworkConnected(activity));
            if (!StringUtils.isEmptyOrNull(sessionId)) {
                IPBXMessageSession session = PbxSessionManager.getInstance().getSessionById(sessionId);
                if (session != null) {
                    // If no session is found for the id, the checkbox keeps whatever checked state
                    // it already had.
                    notificationCheck.setChecked(session.getNotificationSetting() == 0);
                }
            }
        } else {
            receiveNotificationLayout.setContentDescription(getString(R.string.zm_sip_sms_receive_notification_off_desc_287637));
            notificationTitle.setTextColor(getResources().getColor(R.color.zm_v2_txt_action));
            notificationCheck.setVisibility(View.GONE);
            notificationErrorImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the switch at once when the network drops; when it returns,
     * refreshNotificationState re-reads connectivity and the stored setting.
     */
    private void updateNotificationEnabled(boolean dataNetworkAvailable) {
        notificationCheck.setEnabled(dataNetworkAvailable);
        if (dataNetworkAvailable) {
            refreshNotificationState();
        }
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    private void dismissContextMenu() {
        if (this.contextMenu != null) {
            this.contextMenu.dismiss();
            this.contextMenu = null;
        }
    }

    // 得到 PBXMessageContact 里非自己的一方
    private PBXMessageContact getPeerContact() {
        // Relies on updateUI putting self at index 0, so in a two-party list index 1 is the peer.
        // Groups, and lists not yet built, give null, which makes showPeerMenu and blockCaller
        // return at once.
        if (contacts != null && contacts.size() == 2) {
            return contacts.get(1);
        }
        return null;
    }

    /**
     * On tablets inside a ContainerDialogFragment, the whole container is closed rather than this
     * child alone; other tablet hosts dismiss this dialog. Phones, where show launches it through
     * SimpleActivity, use finishFragment instead.
     */
    @Override
    public void dismiss() {
        if (DeviceUtils.isTablet(getActivity())) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof ContainerDialogFragment) {
                ((ContainerDialogFragment) fragment).dismiss();
            } else {
                super.dismiss();
            }
        } else {
            finishFragment(true);
        }
    }

    /**
     * selfInfoLayout only reaches here for forwarded sessions, since updateUI registers its
     * listener only then. membersCountLayout opens the full member list with the current contacts.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            dismiss();
        } else if (v == selfInfoLayout) {
            // 查看自己的信息
            openSelfProfile();
        } else if (v == peerInfoLayout) {
            showPeerMenu();
        } else if (v == this.membersCountLayout) {
            PBXMessageSessionMembersFragment.show14(
                    this,
                    sessionId,
                    contacts);
        } else if (v == searchInOption) {
            openSearchInSession();
        } else if (v == shareImagesOption) {
            openShareImages();
        } else if (v == shareFilesOption) {
            openShareFiles();
        } else if (v == blockLayout) {
            blockCaller(getPeerContact());
        } else if (v == receiveNotificationLayout) {
            toggleNotification();
        }
    }

    /**
     * Images and files open the same contents screen; they differ only in the third argument, 1
     * for images and 0 for files.
     */
    private void openShareImages() {
        PbxSessionContentsFragment.show(this, sessionId,
                1, 0);
    }

    private void openShareFiles() {
        PbxSessionContentsFragment.show(this, sessionId,
                0, 0);
    }

    /**
     * On phones this screen closes before the search opens; on tablets it stays. The search is
     * scoped by pbx_session# plus the id (session abc gives pbx_session#abc) and is hosted by the
     * container fragment when there is one.
     */
    private void openSearchInSession() {
        if(!DeviceUtils.isTablet(getContext())){
            dismiss();
        }
        ZoomLogEventTracking.eventTrackSMSInSessionSearch();
        IMSearchTabFragment.show(getParentFragment() instanceof ContainerDialogFragment ? getParentFragment() : this,
                0, "pbx_session#" + sessionId,
                5, null);
    }

    /**
     * When notifications are allowed, a tap flips the checkbox locally and schedules the server
     * update; a disabled checkbox, as when offline, ignores the tap. When they are not allowed,
     * the tap opens the notification settings.
     */
    private void toggleNotification() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (NotificationMgr.isNotificationEnabled((Context) activity)) {
            if (notificationCheck.isEnabled()) {
                notificationCheck.setChecked(!notificationCheck.isChecked());
                scheduleNotificationToggle();
            }
        } else {
            NotificationMgr.openNotificationSettings(activity);
        }
    }

    /**
     * Opens the action menu for the peer; nothing happens in group sessions or before contacts
     * exist.
     */
    private void showPeerMenu() {
        PBXMessageContact peer = getPeerContact();
        if (peer == null) {
            return;
        }

        showContextMenu(peer);
    }

    /**
     * The session id is read from the arguments rather than the field; without arguments nothing
     * opens.
     */
    private void openSelfProfile() {
        if (getArguments() == null) {
            return;
        }
        PbxSmsForwardInfoDialog.show(this, getArguments().getString(SESSION_ID_KEY));
    }

    /**
     * Debounces toggles: any pending send is cancelled and a new one posted 300 ms later. For
     * example, taps at 0, 100 and 200 ms send one request at about 500 ms, carrying the state
     * after the third tap.
     */
    private void scheduleNotificationToggle() {
        handler.removeCallbacks(notificationToggleTask);
        handler.postDelayed(notificationToggleTask, 300);
    }

    /**
     * Needs a peer and an attached activity, then opens the reason menu with the peer's number
     * and, when buddy info exists, its screen name.
     */
    private void blockCaller(PBXMessageContact peer) {
        if (peer == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        // The block flow needs a ZMActivity for its fragment manager. Any other host is reported
        // as a ClassCastException through ErrorReporter, and nothing is shown.
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.rethrowAsRuntime(new ClassCastException(
                    "PBXMessageSessionInfoFragment-> onBlockCaller: " + getActivity()));
            return;
        }
        ZmBuddyMetaInfo metaInfo = peer.getItem();
        showBlockReasonMenu(new SipPhoneNumber(peer.getPhoneNumber(),
                metaInfo == null ? null : metaInfo.getScreenName()));
    }

    /**
     * Builds the peer menu from scratch each time. In restricted mode the previous menu is closed
     * and nothing opens. Offline, only the create-contact, add-to-existing, copy-number and VIP
     * items can appear; the call, meeting, chat, star, profile and block items need a network.
     */
    private void showContextMenu(final PBXMessageContact contact) {
        dismissContextMenu();

        if (CmmSIPCallManager.getInstance().isInRestrictedMode()) {
            return;
        }
        // Network state is read once per build, so the item set does not change while the menu is
        // open.
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected(getContext());

        final MultiLabelContextMenuAdapter adapter = new MultiLabelContextMenuAdapter<>(getContext());
        final List<ContextMenuItem> items = new ArrayList<>();
        // True when the app has no messenger; it suppresses every buddy-based item.
        boolean notShown = !ZmPTApp.getInstance().getCommonApp().hasMessenger();

        final ZmBuddyMetaInfo metaInfo = contact.getItem();
        boolean hasItem = metaInfo != null;
        if (isNetworkConnected) {
            // Meeting and chat items need the messenger plus buddy info that is not a shared
            // directory, personal, AAD or VIP-VC-disabled contact.
            if (!notShown && hasItem
                    && !metaInfo.isSharedGlobalDirectory()
                    && !metaInfo.isPersonalContact()
                    && !metaInfo.isAADContact()
                    && !metaInfo.isVIPContactVCDisabled()) {
                int callStatus = CallStatusHelper.getCallStatus2();
                boolean isNoMeetingLicenseUser = LicenseUtils.isNoMeetingLicenseUser();
                // Call status 0 with a meeting license adds the two meeting items, and status 2
                // adds only invite; any other status adds neither, while chat is still added.
                if (callStatus == 0 && !isNoMeetingLicenseUser) {
                    ContextMenuItem videoMeetingItem =
                            new ContextMenuItem(getContext().getString(R.string.zm_sip_meet_with_video_284954), 17);
                    items.add(videoMeetingItem);

                    ContextMenuItem audioMeetingItem =
                            new ContextMenuItem(getContext().getString(R.string.zm_sip_meet_without_video_284954), 18);
                    items.add(audioMeetingItem);
                } else if (callStatus == 2) {
                    ContextMenuItem inviteMeetingItem =
                            new ContextMenuItem(getContext().getString(R.string.zm_sip_invite_to_meeting_284954), 21);
                    items.add(inviteMeetingItem);
                }
                ContextMenuItem chatItem =
                        new ContextMenuItem(getContext().getString(R.string.zm_sip_chat_284954), 19);
                items.add(chatItem);
            }
            // Phone call is offered whenever the device is online, even without buddy info.
            ContextMenuItem phoneCallItem =
                    new ContextMenuItem(getContext().getString(R.string.zm_sip_phone_call_284954), 20);
            items.add(phoneCallItem);

            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();

            // AAD contacts can be starred only when the messenger enables it. The label follows
            // the current star state, and both codes lead to toggleStarContact.
            if (zoomMessenger != null
                    && !notShown
                    && hasItem && !metaInfo.isSharedGlobalDirectory() && !metaInfo.isPersonalContact()
                    && (!metaInfo.isAADContact() || zoomMessenger.isStarAADContactEnabled())) {
                if (zoomMessenger.isStarSession(metaInfo.getJid())) {
                    ContextMenuItem unStarItem =
                            new ContextMenuItem(getContext().getString(R.string.zm_lbl_unstar_contact_312668), 23);
                    items.add(unStarItem);
                } else {
                    ContextMenuItem starItem =
                            new ContextMenuItem(getContext().getString(R.string.zm_lbl_star_contact_312668), 22);
                    items.add(starItem);
                }
            }
        }
        // These three act on the raw phone number, so they appear offline and without buddy info.
        ContextMenuItem createNewContactItem =
                new ContextMenuItem(getContext().getString(R.string.zm_mi_create_new_contact), 8);
        items.add(createNewContactItem);

        ContextMenuItem addExistedContactItem =
                new ContextMenuItem(getContext().getString(R.string.zm_mi_add_to_existing_contact), 9);
        items.add(addExistedContactItem);

        ContextMenuItem copyNumberItem =
                new ContextMenuItem(getContext().getString(R.string.zm_sip_copy_number_85339), 5);
        items.add(copyNumberItem);

        // Profile needs buddy info, because action 6 passes it to the details screen.
        if (isNetworkConnected && !notShown && hasItem){
            ContextMenuItem ChatViewProfileItem =
                    new ContextMenuItem(getContext().getString(R.string.zm_sip_view_profile_94136), 6);
            items.add(ChatViewProfileItem);
        }

        // VIP items appear only when there is at least one group to add to or remove from;
        // showVipGroupMenu fetches the same lists again when tapped.
        if(!notShown && CmmSIPCallManager.getInstance().isVipContactEnabled()){
            final List<ZoomBuddyGroup> addList = CmmSIPCallManager.getInstance().getAddableVipGroups(metaInfo);
            final List<ZoomBuddyGroup> removeList = CmmSIPCallManager.getInstance().getRemovableVipGroups(metaInfo);
            if(!CollectionUtils.isEmpty(addList)){
                ContextMenuItem addToVIP =
                        new ContextMenuItem(getContext().getString(R.string.zm_mi_add_vip_contact_362284), 29);
                items.add(addToVIP);
            }
            if(!CollectionUtils.isEmpty(removeList)){
                ContextMenuItem removeFromVIP =
                        new ContextMenuItem(getContext().getString(R.string.zm_mi_remove_vip_contact_362284), 30);
                items.add(removeFromVIP);
            }
        }

        // Block comes last and only when online.
        if (isNetworkConnected) {
            ContextMenuItem blockItem =
                    new ContextMenuItem(getContext().getString(R.string.zm_sip_block_number_233217), 3);
            items.add(blockItem);
        }

        adapter.addAll(items);
        // The header shows the screen name when buddy info exists, otherwise the display number;
        // an empty title leaves the menu without a header.
        String title = hasItem ? contact.getItem().getScreenName() : contact.getDisplayPhoneNumber();
        View headerView = null;
        if (!StringUtils.isEmptyOrNull(title)) {
            headerView = DialogFactory.createStringListView(getContext(), (List<String>) null, title);
        }
        contextMenu = ReactionContextMenuDialog.builder(getContext())
                .setItems(adapter, new ContextMenuListener() {
                    @Override
                    public void onContextMenuClick(View view, int which) {
                        // The clicked item is looked up by position in the adapter, and its action
                        // code picks the branch in handleMenuAction.
                        ContextMenuItem item = (ContextMenuItem) adapter.getItem(which);
                        if (item != null) {
                            handleMenuAction(item, contact);
                        }
                    }
                })
                .setAnchorView(headerView)
                .build();
        contextMenu.showDialog(getFragmentManager());
    }

    /**
     * Dispatches by action code. Call, meeting, chat and invite close this screen after starting;
     * copy, contact, block, profile, star and VIP actions leave it open. Buddy-based actions do
     * nothing when the contact has no buddy info, and unknown codes are ignored.
     */
    private void handleMenuAction(ContextMenuItem item, PBXMessageContact contact) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        switch (item.getAction()) {
            case 20: { // phone call
                placeCall(contact.getPhoneNumber(), contact.getScreenName(false));
                dismiss();
                break;
            }
            case 5: { // copy number
                ZMToast.showToast(context.getString(R.string.zm_sip_copy_number_toast_85339), ZMToast.LENGTH_SHORT);
                ZmMimeTypeUtils.copyText(context, (CharSequence) contact.getPhoneNumber());
                break;
            }
            case 8: { // create new contact
                CurrentUserInfo.addToPhoneContacts(context, contact.getPhoneNumber(), false);
                break;
            }
            case 9: { // add to existing contact
                CurrentUserInfo.addToPhoneContacts(context, contact.getPhoneNumber(), true);
                break;
            }
            case 3: { // block
                blockCaller(contact);
                break;
            }
            case 17: { // meet with video
                if (contact.getItem() != null) {
                    CurrentUserInfo.startMeetingWithBuddy(getActivity(), contact.getItem().getJid(), 1);
                    dismiss();
                }
                break;
            }
            case 18: { // meet without video
                if (contact.getItem() != null) {
                    CurrentUserInfo.startMeetingWithBuddy(getActivity(), contact.getItem().getJid(), 0);
                    dismiss();
                }
                break;
            }
            case 19: { // chat
                if (contact.getItem() != null) {
                    CurrentUserInfo.startChat(getActivity(), contact.getItem());
                    dismiss();
                }
                break;
            }
            case 21: { // invite to meeting
                if (contact.getItem() != null) {
                    CurrentUserInfo.inviteToMeeting(getContext(), contact.getItem().getJid());
                    dismiss();
                }
                break;
            }
            case 6: { // view profile
                // Request code 106 is passed so the details screen is started for a result.
                AddrBookItemDetailsActivity.show(this, contact.getItem(), 106);
                break;
            }
            case 22: // star contact
            case 23: { // unstar contact
                if (contact.getItem() != null) {
                    toggleStarContact(contact.getItem());
                }
                break;
            }
            case 29 : { // add to VIP group
                if (contact.getItem() != null) {
                    showVipGroupMenu(contact.getItem(), true);
                }
                break;
            }
            case 30 : { // remove from VIP group
                if (contact.getItem() != null) {
                    showVipGroupMenu(contact.getItem(), false);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    /**
     * The reason list always has spam (type 0) and other (type 2); threat (type 1) is inserted
     * between them only when the feature option allows. Does nothing unless the context is a
     * ZMActivity, whose support fragment manager hosts the menu.
     */
    private void showBlockReasonMenu(SipPhoneNumber number) {
        if (!(getContext() instanceof ZMActivity)) {
            return;
        }
        final MultiLabelContextMenuAdapter adapter = new MultiLabelContextMenuAdapter<>(getContext());
        String spamMsg = getContext().getString(R.string.zm_sip_block_number_reason_spam_messages_136908);
        String other = getContext().getString(R.string.zm_sip_block_number_reason_other_125232);
        List<SipReasonItem> items = new ArrayList<>();
        SipReasonItem bItem = new SipReasonItem();
        bItem.setLabel(spamMsg);
        bItem.setReasonType(0);
        items.add(bItem);

        if (PbxFeatureOptions.isThreatReasonEnabled()) {
            SipReasonItem bItem1 = new SipReasonItem();
            bItem1.setLabel(getContext().getString(R.string.zm_sip_block_number_reason_threat_msg_359118));
            bItem1.setReasonType(1);
            items.add(bItem1);
        }

        SipReasonItem bItem2 = new SipReasonItem();
        bItem2.setLabel(other);
        bItem2.setReasonType(2);
        items.add(bItem2);
        adapter.addAll(items);
        final FragmentManager fragmentManager = ((ZMActivity)getContext()).getSupportFragmentManager();
        ReactionContextMenuDialog.builder(getContext())
                .setItems(adapter, new ContextMenuListener() {
                    @Override
                    public void onContextMenuClick(View view, int which) {
                        SipReasonItem bItem = (SipReasonItem) adapter.getItem(which);
                        // Disabled reasons are ignored. Types 0 and 2 open BlockNumberDialog; type
                        // 1 opens BlockCallDialogFragment on the activity's fragment manager.
                        if (bItem != null && !bItem.isDisable()) {
                            switch (bItem.getReasonType()) {
                                case 0: // spam messages
                                case 2: { // other
                                    if (getActivity() instanceof ZMActivity) {
                                        BlockNumberDialog.show((ZMActivity)getActivity(), number, bItem);
                                    }
                                    break;
                                }
                                case 1: // threat messages
                                    BlockCallDialogFragment
                                            .newInstance(number, bItem)
                                            .show(fragmentManager, BlockCallDialogFragment.class.getName());
                                break;
                            }
                        }
                    }
                })
                .show(fragmentManager);
    }

    /**
     * Lists the VIP groups the buddy can be added to or removed from, one menu item each, and
     * sends the request for the tapped group. The previous menu is closed first, even when no new
     * one opens because there are no groups, no fragment manager or no context.
     */
    public void showVipGroupMenu(final ZmBuddyMetaInfo buddyInfo, boolean isAdd) {
        dismissContextMenu();
        final CmmSIPCallManager sipCallManager = CmmSIPCallManager.getInstance();
        List<ZoomBuddyGroup> addList;
        if (isAdd) {
            addList = sipCallManager.getAddableVipGroups(buddyInfo);
        } else {
            addList = sipCallManager.getRemovableVipGroups(buddyInfo);
        }

        if (CollectionUtils.isEmpty(addList)) {
            return;
        }

        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        final Context context = getContext();
        if (context == null) {
            return;
        }

        final MultiLabelContextMenuAdapter adapter = new MultiLabelContextMenuAdapter<>(getContext());
        // Every item uses code 29, even for removal, because the click handler ignores the code
        // and uses the position.
        for (ZoomBuddyGroup group : addList) {
            String displayStr = BuddyDataManager.getInstance().getDisplayName(group.getName(), "");
            // A null display name becomes an empty string inside the label.
            String label = getContext().getString(R.string.zm_mi_operate_someones_vip_contact_362284, displayStr != null ? displayStr : "");
            adapter.add(new ContextMenuItem(label, 29));
        }
        final List<ZoomBuddyGroup> list = addList;

        contextMenu = ReactionContextMenuDialog.builder(context)
                .setItems(adapter, new ContextMenuListener() {
                    @Override
                    public void onContextMenuClick(View view, int which) {
                        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                        if (zoomMessenger == null) {
                            return;
                        }

                        ZmBuddyMetaInfo info = buddyInfo;
                        if (info == null) {
                            return;
                        }
                        IMProtos.VipGroupItem.Builder itemBuilder = null;
                        // A buddy from phone contacts being added is sent by first name and
                        // labelled phone numbers (an empty map when there is no extended info)
                        // with type 34; every other case, removal included, is sent by jid and
                        // first name.
                        if (buddyInfo.isFromPhoneContacts() && isAdd) {
                            Map<String, String> labelledMap = buddyInfo.getBuddyExtendInfo() != null ?
                                    buddyInfo.getBuddyExtendInfo().getLabelledPhoneNumbersForInterface() : new HashMap<>();
                            itemBuilder = IMProtos.VipGroupItem.newBuilder()
                                    .setFirstName(buddyInfo.getScreenName())
                                    .putAllLabelPhones(labelledMap)
                                    .setType(34);
                        } else {
                            itemBuilder = IMProtos.VipGroupItem.newBuilder()
                                    .setJid(buddyInfo.getJid())
                                    .setFirstName(buddyInfo.getScreenName());
                        }
                        // Position which indexes a copy of the group list; this matches the
                        // adapter because items were added in the same order.
                        final List<ZoomBuddyGroup> buddyGroupList = new ArrayList<>(list);
                        IMProtos.VipGroup.Builder groupBuilder = IMProtos.VipGroup.newBuilder().setGroupId(buddyGroupList.get(which).getXmppGroupID())
                                .addItems(itemBuilder.build());
                        // Additions send the group alone, while removals wrap it in a group list;
                        // success toasts come back through messengerListener.
                        if (isAdd) {
                            zoomMessenger.requestVipGroupAddItems(groupBuilder.build());
                        } else {
                            IMProtos.VipGroupList groupList = IMProtos.VipGroupList.newBuilder().addVipGroupList(groupBuilder.build()).build();
                            zoomMessenger.requestVipGroupRemoveItems(groupList);
                        }
                    }
                })
                .build();
        contextMenu.showDialog(fragmentManager);
    }


    /**
     * Flips the current star state by passing the negation of isStarSession. AAD contacts with
     * extended info pass their add-to-DB params bundle, and others pass null. Without a messenger
     * nothing changes.
     */
    private void toggleStarContact(ZmBuddyMetaInfo metaInfo) {
        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            Bundle parameter = null;
            if (metaInfo.isAADContact() &&  metaInfo.getBuddyExtendInfo() != null) {
                parameter = metaInfo.getBuddyExtendInfo().getAddAADContactToDBParams();
            }
        	zoomMessenger.starSessionSetStarV2(metaInfo.getJid(), !zoomMessenger.isStarSession(metaInfo.getJid()), parameter);
        }
    }

    /**
     * Empty and blocked numbers stop here. When call permissions are missing, the number and name
     * are saved and permission is requested; the call resumes in handlePermissionResult.
     */
    private void placeCall(String phoneNumber, String contactName) {
        if (StringUtils.isEmptyOrNull(phoneNumber)) {
            return;
        }

        if (CmmSIPCallManager.getInstance().isCallBlocked(getActivity(), phoneNumber)) {
            return;
        }

        String[] permissions = CurrentUserInfo.getMissingCallPermissions(this);
        if (permissions.length > 0) {
            pendingNumber = phoneNumber;
            pendingScreenName = contactName;
            zm_requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        } else {
            CmmSIPCallManager.getInstance().callPeer(phoneNumber, contactName);
        }
    }

    /**
     * Any denied permission aborts and leaves the pending number in place; if the system will not
     * show a rationale for it, a denied dialog is shown instead. With all granted and the matching
     * code, placeCall runs again, re-checking permissions, and the pending values are cleared.
     */
    private void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[i]);
                }
                return;
            }
        }
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (pendingNumber != null) {
                placeCall(pendingNumber, pendingScreenName);
            }
            pendingNumber = null;
            pendingScreenName = null;
        }
    }

    /**
     * The result is queued on the event task manager instead of handled now; the action acts only
     * when its target is this fragment type and still added. With no manager, the result is
     * dropped.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventTaskManager manager = getEventTaskManager();
        if (manager != null) {
            manager.push("PBXMessageSessionInfoFragmentPermissionResult",
                    new EventAction("PBXMessageSessionInfoFragmentPermissionResult") {
                        @Override
                        public void run(IUIElement target) {
                            if (target instanceof PbxMessageSessionInfoFragment) {
                                PbxMessageSessionInfoFragment fragment = (PbxMessageSessionInfoFragment) target;
                                if (!fragment.isAdded()) {
                                    return;
                                }
                                fragment.handlePermissionResult(requestCode, permissions, grantResults);
                            }
                        }
                    });
        }
    }

    /**
     * Binds views, applies tablet title-bar colors, and sets search visibility from feature 79.
     * selfInfoLayout gets no click listener here; updateUI adds one for forwarded sessions.
     * Listener registration here pairs with the removal in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_sms_conversation_info, container, false);

        backButton = (Button) view.findViewById(R.id.btnBack);

        oneChatInfoPanel = view.findViewById(R.id.one_chat_info_panel);
        selfInfoLayout = view.findViewById(R.id.self_info_layout);
        selfScreenName = view.findViewById(R.id.txtSelfScreenName);
        selfNumber = view.findViewById(R.id.txtSelfNumber);
        selfAvatar = view.findViewById(R.id.selfAvatarView);
        peerInfoLayout = view.findViewById(R.id.peer_info_layout);
        peerAvatar = view.findViewById(R.id.peerAvatarView);
        peerPresenceState = view.findViewById(R.id.peerPresenceStateView);
        peerScreenName = view.findViewById(R.id.txtPeerScreenName);
        peerNumber = view.findViewById(R.id.txtPeerNumber);

        panelMembers = view.findViewById(R.id.panelMembers);
        membersCountLayout = view.findViewById(R.id.members_count_layout);
        membersCountText = view.findViewById(R.id.members_count_tv);

        searchInOption = view.findViewById(R.id.optionSearchIn);
        shareImagesOption = view.findViewById(R.id.optionShareImages);
        shareFilesOption = view.findViewById(R.id.optionShareFiles);

        notificationTitle = view.findViewById(R.id.notificationTitleText);
        receiveNotificationLayout = view.findViewById(R.id.receiveNotificationLayout);
        notificationCheck = view.findViewById(R.id.chkReceiveNotification);
        notificationErrorImage = view.findViewById(R.id.notificationErrorImageView);

        blockLayout = view.findViewById(R.id.block_layout);
        tipLayer = view.findViewById(R.id.tipLayer);
        initTipLayer();
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            backButton.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_light);
            backButton.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
        }
        searchInOption.setVisibility(PbxFeatureOptions.isFeature79Enabled() ? View.VISIBLE : View.GONE);

        backButton.setOnClickListener(this);
        peerInfoLayout.setOnClickListener(this);
        membersCountLayout.setOnClickListener(this);
        searchInOption.setOnClickListener(this);
        shareImagesOption.setOnClickListener(this);
        shareFilesOption.setOnClickListener(this);
        blockLayout.setOnClickListener(this);
        receiveNotificationLayout.setOnClickListener(this);

        // sessionId must be set here, before onResume, where updateUI first reads it.
        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString(SESSION_ID_KEY);
        }

        CmmSIPCallManager.getInstance().addListener(sipEventListener);
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener);

        return view;
    }

    /**
     * Removes the two listeners added in onCreateView, so their callbacks stop reaching this
     * screen once the view is gone.
     */
    @Override
    public void onDestroyView() {
        CmmSIPCallManager.getInstance().removeListener(sipEventListener);
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener);
        super.onDestroyView();
    }

    /**
     * When contacts permission is held, a contact reload is requested before updateUI and the
     * notification row are redrawn.
     */
    @Override
    public void onResume() {
        super.onResume();
        ContactsCache contactsCache = ContactsCache.getInstance();
        if (contactsCache.hasContactsPermission()) {
            contactsCache.reloadContacts();
        }

        updateUI();
        refreshNotificationState();
    }

    /**
     * These three listeners live only between onStart and onStop, unlike the SIP and messenger
     * listeners tied to the view.
     */
    @Override
    public void onStart() {
        super.onStart();

        PbxSessionManager.getInstance().addListener(pbxMessageListener);
        BuddyDataManager.getInstance().addListener(contactUpdateListener);
        PTUI.getInstance().addPTUIListener(ptuiListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        PbxSessionManager.getInstance().removeListener(pbxMessageListener);
        BuddyDataManager.getInstance().removeListener(contactUpdateListener);
        PTUI.getInstance().removePTUIListener(ptuiListener);
    }

    /**
     * Rebuilds contacts and redraws the panels. The session comes from its proto when the manager
     * has one, otherwise from the id alone. An empty contact list leaves the previous contacts and
     * views untouched.
     */
    private void updateUI() {
        if (!isAdded() || StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }

        PhoneProtos.PBXMessageSession sessionProto = PbxSessionManager.getInstance().getSessionProtoById(sessionId);
        SipMessageSession session = sessionProto == null ? SipMessageSession.fromSessionId(sessionId)
                : SipMessageSession.fromProto(sessionProto);
        if (session == null) {
            return;
        }

        List<PhoneProtos.PBXMessageContact> protoList = session.getContacts();
        if (CollectionUtils.isEmpty(protoList)) {
            return;
        }

        PhoneProtos.PBXMessageContact me = session.getMe();
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        // Cleared before the self check, so a session without self leaves contacts empty and peer
        // actions do nothing.
        contacts.clear();
        if (me == null) {
            return;
        }

        // Self uses the direct-number label as its number type and has no buddy info.
        PBXMessageContact selfContact = new PBXMessageContact(me.getPhoneNumber(),
                getString(R.string.zm_title_direct_number_31439), null);
        selfContact.setSelf(true);
        selfContact.setDisplayName(me.getDisplayName());

        PhoneProtos.PBXExtension forward = session.getForward();
        // Forwarded sessions also record who is engaged; the name becomes the you string when the
        // engaged extension's jid equals self's jid.
        if (forward != null) {
            // 有 forward 的话，不显示 block
            blockLayout.setVisibility(View.GONE);

            // 自己一侧显示转接信息
            selfContact.setForwardName(forward.getName());

            PhoneProtos.PBXSessionEngaged engaged = session.getEngaged();
            if (engaged != null) {
                PhoneProtos.PBXExtension engagedExtension = engaged.getExtension();
                if (engagedExtension != null) {
                    String engagedStr = StringUtils.isSameString(engagedExtension.getJid(), me.getJid()) ?
                            getResources().getString(R.string.zm_sip_history_you_82852) : engagedExtension.getName();
                    selfContact.setEngagedName(engagedStr);
                }
            }

            // 有 forward 的话，单独处理自己一侧的点击，以便查看转接成员信息
            selfInfoLayout.setOnClickListener(this);
        }
        // Self goes first and session contacts after it, as getPeerContact and the size checks
        // below assume.
        contacts.add(selfContact);
        for (PhoneProtos.PBXMessageContact protoContact : protoList) {
            contacts.add(PBXMessageContact.fromProto(protoContact));
        }

        // A session holding only self shows nothing more.
        if (contacts == null || contacts.size() <= 1) {
            return;
        }

        if (contacts.size() == 2) {
            PBXMessageContact selfMeContact = contacts.get(0);
            PBXMessageContact peerMeContact = contacts.get(1);
            if (selfMeContact == null || peerMeContact == null) {
                return;
            }

            ZmBuddyMetaInfo selfMetaInfo = selfMeContact.getItem();
            String text = null;
            // Self number text is set only when self has buddy info or a display name; the type
            // and number are joined as type: number, so Work and 555 0100 give Work: 555 0100.
            if (selfMetaInfo != null || !StringUtils.isEmptyOrNull(selfMeContact.getDisplayName())) {
                text = StringUtils.isEmptyOrNull(selfMeContact.getNumberType()) ? 
                        selfMeContact.getDisplayPhoneNumber() : 
                            selfMeContact.getNumberType() + ": " + selfMeContact.getDisplayPhoneNumber();
            }
            String forwardName = selfMeContact.getForwardName();
            // A forward name takes priority: a group avatar and the you string built from the
            // forward name.
            if (!StringUtils.isEmptyOrNull(forwardName)) {
                selfAvatar.setAvatar(new AvatarView.AvatarParams(0, true)
                                    .setResource(R.drawable.zm_ic_avatar_group, null));
                selfScreenName.setText(getString(R.string.zm_pbx_you_100064, forwardName));
            } else if (selfMetaInfo == null) {
                selfAvatar.setDefaultAvatar(0, true);
                selfScreenName.setText(selfMeContact.getScreenName());
                // Without a display name the number line is hidden, matching the null text
                // computed above.
                selfNumber.setVisibility((StringUtils.isEmptyOrNull(selfMeContact.getDisplayName())) ? View.GONE : View.VISIBLE);
            } else {
                selfAvatar.setAvatar(ZmChatUIHelper.createAvatarModel(selfMetaInfo));
                selfScreenName.setText(getString(R.string.zm_pbx_you_100064,
                        selfMetaInfo.getScreenName()));
            }
            // Set after the branch, so a forwarded self still shows the number text computed
            // above.
            selfNumber.setText(text);

            ZmBuddyMetaInfo peerMetaInfo = peerMeContact.getItem();
            // A peer without buddy info shows its number as the name and gets an empty peerJid, so
            // its presence is never refreshed.
            if (peerMetaInfo == null) {
                peerAvatar.setDefaultAvatar(0, true);
                peerScreenName.setText(peerMeContact.getDisplayPhoneNumber());
                peerNumber.setVisibility(View.GONE);
                peerJid = "";
            } else {
                peerAvatar.setAvatar(ZmChatUIHelper.createAvatarModel(peerMetaInfo));
                peerScreenName.setText(peerMetaInfo.getScreenName());
                peerNumber.setText(StringUtils.isEmptyOrNull(peerMeContact.getNumberType()) ? 
                        peerMeContact.getDisplayPhoneNumber() : 
                            peerMeContact.getNumberType() + ": " + peerMeContact.getDisplayPhoneNumber());
                peerNumber.setVisibility(View.VISIBLE);
                peerJid = peerMetaInfo.getJid();
            }

            // Null peer info hides the presence view.
            updatePresenceView(peerMetaInfo);

            panelMembers.setVisibility(View.GONE);
        } else {
            // For groups the count includes self, so self plus 3 contacts shows 4; block is hidden
            // for groups.
            membersCountText.setText(getString(R.string.zm_mm_lbl_group_members_count_108993, contacts.size()));
            oneChatInfoPanel.setVisibility(View.GONE);
            panelMembers.setVisibility(View.VISIBLE);

            blockLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Presence shows only for buddies that are not personal, shared directory, AAD or
     * VIP-VC-disabled contacts; reset runs before the new state is applied.
     */
    private void updatePresenceView(ZmBuddyMetaInfo info) {
        if (!isAdded()) {
            return;
        }
        if (info != null
                && !info.isPersonalContact()
                && !info.isSharedGlobalDirectory()
                && !info.isAADContact()
                && !info.isVIPContactVCDisabled()) {
            peerPresenceState.setVisibility(View.VISIBLE);
            peerPresenceState.reset();
            peerPresenceState.setState(info);
        } else {
            peerPresenceState.setVisibility(View.GONE);
        }

    }

    /**
     * A null parent or empty session id opens nothing. On tablets, a ZMDialogFragment parent with
     * a container gets this screen as a child sharing that container; other tablet parents open it
     * in a new ContainerDialogFragment. Phones launch it through SimpleActivity.
     */
    public static void show(Fragment parentFragment, String sessionId) {
        if (parentFragment == null) {
            return;
        }
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }
        Bundle args = BundleUtils.createSingleBundle(
                SESSION_ID_KEY,
                sessionId);
        if (DeviceUtils.isTablet((Context) parentFragment.getActivity())) {
            if (parentFragment instanceof ZMDialogFragment) {
                ZMDialogFragment f = (ZMDialogFragment) parentFragment;
                if (f.getContainerFragment() != null) {
                    PbxMessageSessionInfoFragment fragment = new PbxMessageSessionInfoFragment();
                    fragment.setContainer(f.getContainerFragment());
                    fragment.setArguments(args);
                    // showNow commits the transaction synchronously before returning.
                    fragment.showNow(parentFragment.getChildFragmentManager(), "PBXMessageSessionInfoFragment");
                    return;
                }
            }
            ContainerDialogFragment.show(
                    parentFragment.getChildFragmentManager(),
                    PbxMessageSessionInfoFragment.class.getName(),
                    args);
        } else {
            SimpleActivity.show(parentFragment,
                    PbxMessageSessionInfoFragment.class.getName(),
                    args, 0, false, 1);
        }
    }
}
