/*
 * Shows the members of an SMS conversation in a list, with the first contact kept on top, and
 * opens an action menu when any other member is tapped. Menu item ids flow into onContextAction,
 * which calls, chats, stars, edits VIP groups, adds to phone contacts or blocks, and some of these
 * open a second menu. A call that lacks permissions stores its number and name in the pending
 * fields and requests them. The call is retried from handlePermissionResult once the result comes
 * back through the event task manager. A call event listener, registered in onCreateView and
 * removed in onDestroyView, closes the screen when messaging or the feature options get turned
 * off.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.AddrBookItemDetailsActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.view.sip.SipReasonItem;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public class PBXMessageSessionMembersFragment extends ZMDialogFragment implements View.OnClickListener {

    private static final String TAG = "PBXMessageSessionMembersFragment";
    private static final String ARG_SESSION_ID = "ARG_SESSION_ID";
    private static final String ARG_LIST = "ARG_LIST";
    /**
     * Request code for call permissions. callPhoneNumber passes the literal 11, which equals this
     * value, and handlePermissionResult retries a pending call only for this code.
     */
    private static final int REQUEST_CALL_PERMISSION = 11;

    private ImageButton backButton;
    private TextView titleView;
    private PbxMembersAdapter adapter;
    private RecyclerView membersList;
    private ZMTipLayer tipLayer;
    /**
     * The action menu now on screen, if any. It is kept so dismissContextMenu can close it before
     * showContextMenu or showVipGroupMenu opens another.
     */
    private ReactionContextMenuDialog contextMenu;
    private String sessionId;
    /**
     * Number and name of a call waiting on permissions. callPhoneNumber sets them before
     * requesting, and handlePermissionResult clears them after the request code matches.
     */
    private String pendingPhoneNumber;
    private String pendingDisplayName;

    /**
     * Closes the open menu and clears the field, so a second call does nothing.
     */
    private void dismissContextMenu() {
        BaseReactionContextMenuDialog dialog = contextMenu;
        if (dialog != null) {
            dialog.dismiss();
            contextMenu = null;
        }
    }

    /**
     * Sends every touch on the tip layer to its own handleTouch, whose result decides whether the
     * touch is consumed.
     */
    private void setupTipLayerTouch() {
        ZMTipLayer zMTipLayer = tipLayer;
        if (zMTipLayer != null) {
            zMTipLayer.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return tipLayer.handleTouch();
                }
            });
        }
    }

    /**
     * Scans the results in order and stops at the first denied permission, so a denied request
     * never retries the call and leaves the pending fields set. A dialog appears only when the
     * system would not show a rationale for that permission. With all granted and code 11, the
     * stored call is placed and the pending fields are cleared.
     */
    private void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions != null && grantResults != null) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[i]);
                        }

                        return;
                    }
                }
            }

            if (requestCode == REQUEST_CALL_PERMISSION) {
                if (pendingPhoneNumber != null) {
                    callPhoneNumber(pendingPhoneNumber, pendingDisplayName);
                }

                pendingPhoneNumber = null;
                pendingDisplayName = null;
            }
        }
    }


    /**
     * Does nothing for a null fragment or an empty list. On a tablet, if the dialog may be shown
     * and the caller's parent is a ContainerDialogFragment, the screen is added into that
     * container. In every other case, including a tablet where shouldShow refuses, it opens as a
     * separate activity with the same arguments.
     */
    public static void show14(Fragment fragment, String sessionId, ArrayList<PBXMessageContact> contacts) {
        if (fragment != null) {
            if (!CollectionUtils.isEmpty(contacts)) {
                Bundle args = new Bundle();
                args.putSerializable("ARG_LIST", contacts);
                args.putString("ARG_SESSION_ID", sessionId);
                if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                    FragmentManager manager = fragment.getParentFragmentManager();
                    if (ZMDialogFragment.shouldShow(manager, TAG, args)) {
                        PBXMessageSessionMembersFragment dlg = new PBXMessageSessionMembersFragment();
                        dlg.setArguments(args);
                        Fragment parentFragment = fragment.getParentFragment();
                        if (parentFragment instanceof ContainerDialogFragment) {
                            ContainerDialogFragment container = (ContainerDialogFragment) parentFragment;
                            container.addFragment(dlg);
                            return;
                        }
                    }
                }
                SimpleActivity.show(fragment, PBXMessageSessionMembersFragment.class.getName(), args, 0, false, 1);
            }
        }
    }

    /**
     * Reads the session's current star state and sets the opposite, so both the star and the
     * unstar menu items end up here. For a contact flagged as AAD that has extend info, the extra
     * parameters from that info are passed along; otherwise null is passed.
     */
    private void toggleStar(ZmBuddyMetaInfo item) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            Bundle addAADContactToDBParams = null;
            if (item.isAADContact() && item.getBuddyExtendInfo() != null) {
                addAADContactToDBParams = item.getBuddyExtendInfo().getAddAADContactToDBParams();
            }

            boolean nextState = !zoomMessenger.isStarSession(item.getJid());
            zoomMessenger.starSessionSetStarV2(item.getJid(), nextState, addAADContactToDBParams);
        }
    }

    /**
     * Stops for a null contact or when there is no activity. An activity that is not a ZMActivity
     * is reported as a ClassCastException rather than thrown. The reason menu gets the contact's
     * phone number together with the buddy's screen name, or null when the contact has no buddy
     * info.
     */
    private void blockCaller(PBXMessageContact item) {
        if (item == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("PBXMessageSessionMembersFragment-> onBlockCaller: " + getActivity()));
            return;
        }
        ZmBuddyMetaInfo buddyMetaInfo = item.getItem();
        showBlockReasonMenu(new SipPhoneNumber(item.getPhoneNumber(), buddyMetaInfo == null ? null : buddyMetaInfo.getScreenName()));
    }

    /**
     * Maps the ids assigned in showContextMenu to their actions. 8 creates a new phone contact and
     * 9 adds to an existing one, and the boolean tells these apart. 17 and 18 start a meeting with
     * flag 1 and 0, matching the with-video and without-video labels. 22 and 23 both toggle the
     * star. 29 and 30 open the add or remove VIP menu. Actions that need buddy info are skipped
     * when the contact has none. Unknown ids do nothing.
     */
    private void onContextAction(ContextMenuItem item, PBXMessageContact contact) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        switch (item.getAction()) {
            case 3:
                blockCaller(contact);
                break;
            case 9:
                CurrentUserInfo.addToPhoneContacts(context, contact.getPhoneNumber(), true);
                break;
            case 8:
                CurrentUserInfo.addToPhoneContacts(context, contact.getPhoneNumber(), false);
                break;
            case 5:
                ZMToast.showToast(context.getString(R.string.zm_sip_copy_number_toast_85339), ZMToast.LENGTH_SHORT);
                ZmMimeTypeUtils.copyText(context, (CharSequence) contact.getPhoneNumber());
                return;
            case 6:
                // Opens the profile with request code 106, for the details screen's result.
                AddrBookItemDetailsActivity.show(this, contact.getItem(), 106);
                break;
            case 20:
                callPhoneNumber(contact.getPhoneNumber(), contact.getDisplayName());
                break;
            case 17:
                if (contact.getItem() != null) {
                    CurrentUserInfo.startMeetingWithBuddy(getActivity(), contact.getItem().getJid(), 1);
                }
                break;
            case 18:
                if (contact.getItem() != null) {
                    CurrentUserInfo.startMeetingWithBuddy(getActivity(), contact.getItem().getJid(), 0);
                }
                break;
            case 19:
                if (contact.getItem() != null) {
                    CurrentUserInfo.startChat(getActivity(), contact.getItem());
                }
                break;
            case 21:
                if (contact.getItem() != null) {
                    CurrentUserInfo.inviteToMeeting(getContext(), contact.getItem().getJid());
                }
                break;
            case 22:
            case 23:
                if (contact.getItem() != null) {
                    toggleStar(contact.getItem());
                }
                break;
            case 29:
                if (contact.getItem() != null) {
                    showVipGroupMenu(contact.getItem(), true);
                }
                break;
            case 30:
                if (contact.getItem() != null) {
                    showVipGroupMenu(contact.getItem(), false);
                }
                break;

        }
    }

    /**
     * Needs the context to be a ZMActivity, since its fragment manager shows both the menu and the
     * threat dialog. The reason types are 0 for spam, 1 for threat and 2 for other. Type 1 is
     * added only when its feature option is on.
     */
    private void showBlockReasonMenu(SipPhoneNumber number) {
        if (!(getContext() instanceof ZMActivity)) {
            return;
        }
        MultiLabelContextMenuAdapter adapter = new MultiLabelContextMenuAdapter(getContext());
        String strSpam = getContext().getString(R.string.zm_sip_block_number_reason_spam_messages_136908);
        String strOther = getContext().getString(R.string.zm_sip_block_number_reason_other_125232);
        ArrayList<SipReasonItem> listItems = new ArrayList<>();
        SipReasonItem spamItem = new SipReasonItem();
        spamItem.setLabel(strSpam);
        spamItem.setReasonType(0);
        listItems.add(spamItem);

        if (PbxFeatureOptions.isThreatReasonEnabled()) {
            SipReasonItem threatItem = new SipReasonItem();
            threatItem.setLabel(getContext().getString(R.string.zm_sip_block_number_reason_threat_msg_359118));
            threatItem.setReasonType(1);
            listItems.add(threatItem);
        }


        SipReasonItem spamOtherItem = new SipReasonItem();
        spamOtherItem.setLabel(strOther);
        spamOtherItem.setReasonType(2);
        listItems.add(spamOtherItem);
        adapter.addAll(listItems);

        FragmentManager fragmentManager = ((ZMActivity) getContext()).getSupportFragmentManager();
        // The click handler dispatches on reason type, not on position. For example, with threat
        // off, position 1 is the other item with type 2 and goes to BlockNumberDialog. Disabled
        // items are ignored.
        ReactionContextMenuDialog.builder(getContext()).setItems(adapter, new ContextMenuListener() {
            public void onContextMenuClick(View view, int position) {
                SipReasonItem item = (SipReasonItem) adapter.getItem(position);
                if (item != null && !item.isDisable()) {
                    switch (item.getReasonType()) {
                        case 0:
                        case 2:
                            if (getActivity() instanceof ZMActivity) {
                                BlockNumberDialog.show((ZMActivity) getActivity(), number, item);
                            }
                            break;

                        case 1:
                            BlockCallDialogFragment.newInstance(number, item).show(fragmentManager, BlockCallDialogFragment.class.getName());
                            break;

                    }
                }
            }
        }).show(fragmentManager);

    }

    /**
     * Closes any earlier menu, and opens nothing while calling is restricted. With no network,
     * only the contact-book, copy-number and VIP items can appear. Meeting and chat items need a
     * signed-in messenger and a buddy that is neither AAD nor VIP with video disabled. Blocking is
     * offered only outside group sessions.
     */
    private void showContextMenu(PBXMessageContact contact) {
        dismissContextMenu();
        if (CmmSIPCallManager.getInstance().isCallingRestricted()) {
            return;
        }
        IPBXMessageSession session = PbxSessionManager.getInstance().getSessionById(this.sessionId);
        boolean isGroup = session != null && session.getGroupInfo() != null;
        boolean hasNetwork = NetworkUtils.isNetworkConnected(getContext());
        MultiLabelContextMenuAdapter adapter = new MultiLabelContextMenuAdapter(getContext());
        ArrayList<ContextMenuItem> menuItems = new ArrayList<>();
        boolean isWebSignedOn = ZmPTApp.getInstance().getCommonApp().hasMessenger();
        ZmBuddyMetaInfo zmBuddyMetaInfo = contact.getItem();
        boolean isBuddy = zmBuddyMetaInfo != null;

        if (hasNetwork) {
            // A call status of 0 for a user with a meeting license offers the two meeting items,
            // and a status of 2 offers an invite instead. Chat is added in every case that reaches
            // this block.
            if (isWebSignedOn && isBuddy && !zmBuddyMetaInfo.isAADContact() && !zmBuddyMetaInfo.isVIPContactVCDisabled()) {
                int callStatus = CallStatusHelper.getCallStatus2();
                boolean isLicenseUser = LicenseUtils.isNoMeetingLicenseUser();
                if (callStatus == 0 && !isLicenseUser) {
                    menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_meet_with_video_284954), 17));
                    menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_meet_without_video_284954), 18));
                } else if (callStatus == 2) {
                    menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_invite_to_meeting_284954), 21));
                }
                menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_chat_284954), 19));
            }

            menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_phone_call_284954), 20));
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            // Starring needs a messenger, sign-in and a buddy that is neither a shared directory
            // entry nor a personal contact. An AAD buddy also needs AAD starring to be enabled.
            // The label shown follows the current star state.
            if((zoomMessenger != null && isWebSignedOn && isBuddy && !zmBuddyMetaInfo.isSharedGlobalDirectory()
                    && !zmBuddyMetaInfo.isPersonalContact()) && (!zmBuddyMetaInfo.isAADContact() || zoomMessenger.isStarAADContactEnabled())) {
                boolean isStarred = zoomMessenger != null && zoomMessenger.isStarSession(zmBuddyMetaInfo.getJid());
                ContextMenuItem starItem = isStarred ? new ContextMenuItem(getContext().getString(R.string.zm_lbl_unstar_contact_312668), 23) : new ContextMenuItem(getContext().getString(R.string.zm_lbl_star_contact_312668), 22);
                menuItems.add(starItem);
            }
        }

        menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_mi_create_new_contact), 8));
        menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_mi_add_to_existing_contact), 9));
        menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_copy_number_85339), 5));
        if (hasNetwork && isWebSignedOn && isBuddy) {
            menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_view_profile_94136), 6));
        }

        // Each VIP item is offered only when the matching list of addable or removable groups is
        // not empty, the same lists that showVipGroupMenu reads again when the item is picked.
        if (isWebSignedOn && CmmSIPCallManager.getInstance().isVipContactSupported()) {
            List<ZoomBuddyGroup> vipAddList = CmmSIPCallManager.getInstance().getAddableVipGroups(zmBuddyMetaInfo);
            List<ZoomBuddyGroup> vipRemoveList = CmmSIPCallManager.getInstance().getRemovableVipGroups(zmBuddyMetaInfo);
            if (!CollectionUtils.isEmpty(vipAddList)) {
                menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_mi_add_vip_contact_362284), 29));
            }

            if (!CollectionUtils.isEmpty(vipRemoveList)) {
                menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_mi_remove_vip_contact_362284), 30));
            }
        }

        if (hasNetwork && !isGroup) {
            menuItems.add(new ContextMenuItem(getContext().getString(R.string.zm_sip_block_number_233217), 3));
        }

        adapter.addAll(menuItems);
        String zmBuddyMetaInfocontacts;
        // The header names the buddy by screen name, or shows the phone number when there is no
        // buddy info. An empty title means the menu has no header.
        if (isBuddy) {
            zmBuddyMetaInfocontacts = contact.getItem().getScreenName();
        } else {
            zmBuddyMetaInfocontacts = contact.getDisplayPhoneNumber();
        }

        View header = null;
        if (!StringUtils.isEmptyOrNull(zmBuddyMetaInfocontacts)) {
            header = DialogFactory.createStringListView(this.getContext(), (List) null, zmBuddyMetaInfocontacts);
        }

        ReactionContextMenuDialog.Builder builder = ReactionContextMenuDialog.builder(getContext());
        this.contextMenu = builder.setItems(adapter, new ContextMenuListener() {
            public void onContextMenuClick(View view, int position) {
                ContextMenuItem item = (ContextMenuItem) adapter.getItem(position);
                if (item != null) {
                    onContextAction(item, contact);
                }
            }
        }).setAnchorView(header).build();
        this.contextMenu.showDialog(this.getFragmentManager());
    }

    /**
     * Empty numbers and numbers that the call manager reports as blocked are dropped silently. The
     * pending fields must be set before the permission request, because handlePermissionResult
     * reads them to place the call later.
     */
    private void callPhoneNumber(String phoneNumber, String displayName) {
        if (!StringUtils.isEmptyOrNull(phoneNumber)) {
            if (!CmmSIPCallManager.getInstance().isCallBlocked(getActivity(), phoneNumber)) {
                String[] permissions = CurrentUserInfo.getMissingCallPermissions(this);
                if (permissions.length > 0) {
                    this.pendingPhoneNumber = phoneNumber;
                    this.pendingDisplayName = displayName;
                    this.zm_requestPermissions(permissions, 11);
                } else {
                    CmmSIPCallManager.getInstance().makeCall(phoneNumber, displayName);
                }

            }
        }
    }

    /**
     * Lists the groups the buddy can be added to, or removed from, one menu row per group. Each
     * row uses id 29 whatever add says, so the click is told apart only by add and position. It
     * opens nothing when the list is empty, or when the fragment manager or context is missing. A
     * null group name is shown as an empty string.
     */
    public void showVipGroupMenu(ZmBuddyMetaInfo zmBuddyMetaInfo, final boolean add) {
        dismissContextMenu();
        List<ZoomBuddyGroup> vipGroupList;
        CmmSIPCallManager manager = CmmSIPCallManager.getInstance();
        if (add) {
            vipGroupList = manager.getAddableVipGroups(zmBuddyMetaInfo);
        } else {
            vipGroupList = manager.getRemovableVipGroups(zmBuddyMetaInfo);
        }
        if (CollectionUtils.isEmpty((Collection) vipGroupList)) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        MultiLabelContextMenuAdapter adapter = new MultiLabelContextMenuAdapter(getContext());
        for (ZoomBuddyGroup group: vipGroupList) {
            String name = BuddyDataManager.getInstance().getDisplayName(group.getName(), "");
            adapter.add(new ContextMenuItem(getContext().getString(R.string.zm_mi_operate_someones_vip_contact_362284, name == null ? "" : name), 29));
        }

        final List<ZoomBuddyGroup> groups = vipGroupList;
        // The clicked position indexes the group list directly, which relies on the rows having
        // been added in list order. For example, position 2 picks the third group.
        contextMenu = ReactionContextMenuDialog.builder(context).setItems(adapter, new ContextMenuListener() {
            public void onContextMenuClick(View view, int position) {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger == null) {
                    return;
                }
                if (zmBuddyMetaInfo == null) {
                    return;
                }
                IMProtos.VipGroupItem.Builder itemBuilder;
                // Adding a buddy that comes from phone contacts sends its name, its labelled phone
                // numbers and type 34 with no jid. The labelled numbers are an empty map when
                // there is no extend info. Every other case sends the jid and the name.
                if (zmBuddyMetaInfo.isFromPhoneContacts() && add) {
                    Map<String, String> tmpMap = new HashMap<>();
                    if (zmBuddyMetaInfo.getBuddyExtendInfo() != null) {
                        tmpMap = zmBuddyMetaInfo.getBuddyExtendInfo().getLabelledPhoneNumbersForInterface();
                    }
                    itemBuilder = IMProtos.VipGroupItem.newBuilder().setFirstName(zmBuddyMetaInfo.getScreenName()).putAllLabelPhones(tmpMap).setType(34);
                } else {
                    itemBuilder = IMProtos.VipGroupItem.newBuilder().setJid(zmBuddyMetaInfo.getJid()).setFirstName(zmBuddyMetaInfo.getScreenName());
                }
                List<ZoomBuddyGroup> groupList = new ArrayList<>(groups);
                IMProtos.VipGroup.Builder groupBuilder = IMProtos.VipGroup.newBuilder().setGroupId(groupList.get(position).getXmppGroupID()).addItems(itemBuilder.build());

                // Adding sends one group. Removing wraps the group in a group list.
                if (add) {
                    zoomMessenger.requestVipGroupAddItems(groupBuilder.build());
                } else {
                    zoomMessenger.requestVipGroupRemoveItems(IMProtos.VipGroupList.newBuilder().addVipGroupList(groupBuilder.build()).build());
                }
            }
        }).build();
        contextMenu.showDialog(fragmentManager);
    }

    /**
     * Closes through finishFragment, which covers both the activity and the tablet container ways
     * of showing this screen.
     */
    public void dismiss() {
        super.finishFragment(true);
    }

    /**
     * Closes the screen whenever the server state means messaging is no longer available. A
     * callback that only reports a change, or only a failed request, closes nothing.
     */
    private SIPCallEventListenerUI.SimpleSIPCallEventListener sipCallListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> featureOptionBitList) {
            super.OnPBXFeatureOptionsChanged(featureOptionBitList);
            // An empty or null change list closes nothing, even when the PBX feature is already
            // disabled.
            if (featureOptionBitList == null || featureOptionBitList.size() == 0) {
                return;
            }

            // Closes when feature bit 45 changed while messaging is disabled, or when bit 10
            // changed while its feature is off, or when the PBX feature is disabled at all.
            if ((PbxFeatureOptions.containsFeatureBit(featureOptionBitList, 45) && CmmSIPCallManager.getInstance().isMessagingDisabled())
                    || (PbxFeatureOptions.containsFeatureBit(featureOptionBitList, 10) && !PbxFeatureOptions.isFeature10Enabled())
                    || PbxFeatureOptions.isPbxFeatureDisabled()) {
                PBXMessageSessionMembersFragment.this.dismiss();
            }
        }

        public void OnRequestDoneForQueryPBXUserInfo(boolean success) {
            super.OnRequestDoneForQueryPBXUserInfo(success);
            // Closes after a successful user info query only if messaging or the PBX feature is
            // now disabled.
            if (success && (CmmSIPCallManager.getInstance().isMessagingDisabled() || PbxFeatureOptions.isPbxFeatureDisabled())) {
                PBXMessageSessionMembersFragment.this.dismiss();
            }
        }

        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean success, List<PhoneProtos.CmmPBXFeatureOptionBit> featureOptionBitList) {
            super.OnRequestDoneForUpdatePBXFeatureOptions(success, featureOptionBitList);
            // The same check runs after a feature update, but only if the update succeeded, and it
            // leaves out the bit 10 check.
            if (success && ((PbxFeatureOptions.containsFeatureBit(featureOptionBitList, 45) && CmmSIPCallManager.getInstance().isMessagingDisabled()) || PbxFeatureOptions.isPbxFeatureDisabled())) {
                PBXMessageSessionMembersFragment.this.dismiss();
            }
        }
    };

    public void onClick(View v) {
        if (v == backButton) {
            this.dismiss();
        }

    }

    /**
     * Inflates the layout and applies light tablet styling. When the arguments hold a non-empty
     * list, it fills the members list. The call listener is registered on every call, even without
     * arguments, which keeps it paired with the removal in onDestroyView.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_sms_conversation_members, container, false);
        this.backButton = view.findViewById(R.id.btnBack);
        this.titleView = view.findViewById(R.id.txtTitle);
        this.membersList = view.findViewById(R.id.rv_members);
        this.tipLayer = view.findViewById(R.id.tipLayer);
        this.setupTipLayerTouch();
        this.backButton.setOnClickListener(this);
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(this.getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(this.getResources().getColor(R.color.zm_v2_txt_primary));
            this.backButton = view.findViewById(R.id.btnBack);
            this.backButton.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_light);
            this.backButton.setImageResource(R.drawable.zm_ic_back_tablet);
        }

        Bundle args = this.getArguments();
        if (args != null) {
            this.sessionId = args.getString("ARG_SESSION_ID");
            ArrayList<PBXMessageContact> phoneNumbers = (ArrayList) args.getSerializable("ARG_LIST");
            if (!CollectionUtils.isEmpty(phoneNumbers)) {
                this.membersList.setLayoutManager(new LinearLayoutManager(this.getContext()));
                // The first contact stays at the top; only the others are sorted.
                PBXMessageContact mySelf = phoneNumbers.get(0);
                phoneNumbers.remove(0);
                // Contacts with buddy info sort before those without. Within each group, a
                // primary-strength collator for the current locale compares screen names, ignoring
                // case and accents. Equal names fall back to the display phone number.
                Collections.sort(phoneNumbers, new Comparator<PBXMessageContact>() {
                    public int compare(PBXMessageContact o1, PBXMessageContact o2) {
                        if (o1.getItem() != null && o2.getItem() == null) {
                            return -1;
                        } else if (o1.getItem() == null && o2.getItem() != null) {
                            return 1;
                        } else {
                            Collator collator = Collator.getInstance(RegionUtils.getCurrentLocale());
                            collator.setStrength(0);
                            int compare = collator.compare(o1.getScreenName(), o2.getScreenName());
                            return compare == 0 ? o1.getDisplayPhoneNumber().compareTo(o2.getDisplayPhoneNumber()) : compare;
                        }
                    }
                });
                phoneNumbers.add(0, mySelf);
                // Taps on position 0 are ignored, so the pinned first contact has no menu. A
                // contact with a forward name opens the forward info dialog for the session
                // instead of the action menu. Long clicks are not consumed.
                this.adapter = new PbxMembersAdapter(this.getContext(), phoneNumbers, new ActionSheetAdapter.OnItemClickListener() {
                    public boolean onItemLongClick(View view, int position) {
                        return false;
                    }

                    public void onItemClick(View view, int position) {
                        if (position != 0) {
                            PBXMessageContact membersItem = adapter.getItem(position);
                            if (membersItem != null) {
                                if (!StringUtils.isEmptyOrNull(membersItem.getForwardName())) {
                                    PbxSmsForwardInfoDialog.show(PBXMessageSessionMembersFragment.this, sessionId);
                                } else {
                                    showContextMenu(membersItem);
                                }
                            }
                        }
                    }
                });
                this.membersList.setAdapter(this.adapter);
                // The count is taken after the first contact is put back, so it includes that
                // contact. For example, a list of 5 contacts shows 5.
                this.titleView.setText(this.getString(R.string.zm_mm_lbl_group_members_count_108993, new Object[]{phoneNumbers.size()}));
            }

        }

        CmmSIPCallManager.getInstance().addListener(this.sipCallListener);
        return view;
    }

    /**
     * Removes the listener before the view goes away, so no dismiss callbacks reach a fragment
     * without a view.
     */
    public void onDestroyView() {
        CmmSIPCallManager.getInstance().removeListener(this.sipCallListener);
        super.onDestroyView();
    }

    /**
     * The result is handed to the event task manager, so it is handled only on a fragment that is
     * still added, not on one that was detached in the meantime.
     */
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventTaskManager taskManager = this.getEventTaskManager();
        if (taskManager != null) {
            taskManager.push("PBXMessageSessionInfoFragmentPermissionResult", new EventAction("PBXMessageSessionInfoFragmentPermissionResult") {
                public void run(IUIElement element) {
                    if (element instanceof PBXMessageSessionMembersFragment) {
                        PBXMessageSessionMembersFragment fragment = (PBXMessageSessionMembersFragment) element;
                        if (!fragment.isAdded()) {
                            return;
                        }

                        fragment.handlePermissionResult(requestCode, permissions, grantResults);
                    }
                }
            });
        }

    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }
}
