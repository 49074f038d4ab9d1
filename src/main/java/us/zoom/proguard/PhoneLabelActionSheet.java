/*
 * Shows a bottom-sheet dialog that lists a contact's reachable numbers and acts on the one the
 * user taps, depending on a request code passed at creation. The static show methods pack the
 * contact, request code and profile flag into the arguments. onViewCreated reads them, creates the
 * adapter and calls buildActionItems, which refreshes the contact from the messenger and fills the
 * adapter with rows whose listeners lead through checkNetworkAndCall or dialPhoneNumber into
 * callNumber. callNumber then hands the number back to a parent listener or activity, gives it to
 * a message contact selector, or dials it through the SIP call manager. When call permissions are
 * missing, the number waits in pendingCallNumber until the permission result comes back and
 * callNumber runs again.
 */
package us.zoom.proguard;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belrozo.videobox.AddrBookItemDetailsActivity;
import com.belrozo.videobox.model.ZmBuddyExtendInfo;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.model.pbx.AdditionalNumber;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.ContactCloudSIP;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import java.util.ArrayList;
import java.util.List;

import us.zoom.business.buddy.IBuddyExtendInfo;
import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.OnFragmentResultListener;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.activity.FragmentPermissionHelper;
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

/**
 * Bottom sheet for picking one of a contact's numbers; buddyMetaInfo is shared by the build, call
 * and layout steps.
 */
public class PhoneLabelActionSheet extends BottomSheetDialogFragment
        implements View.OnClickListener, IUIElement {

    /**
     * Argument key for the request code; the same value selects the branch in callNumber, the
     * header title and the adapter's row icon.
     */
    public static final String REQUEST_CODE = "request_code";
    /**
     * Request code for picking a number to message rather than call; the extension row is left out
     * in this mode.
     */
    public static final int PBX_MESSAGE_REQUEST = 1001;
    /**
     * Used both as the fragment tag when showing and to find the sheet again with
     * findFragmentByTag when a permission result arrives, so the two must stay equal.
     */
    private static final String TAG = "PhoneLabelActionSheetFragment";
    private static final String KEY_ADDR_BOOK_ITEM = "addrBookItem";
    private static final String KEY_SHOW_VIEW_PROFILE = "showViewProfile";
    /**
     * Matched in handlePermissionResult to decide whether the parked pendingCallNumber should be
     * called.
     */
    private static final int PERMISSION_REQUEST_CALL = 11;
    private View dialogView;
    private ConstraintLayout contentLayout;
    private View cancelButton;
    private ZMRecyclerView menuList;
    private ZMRecyclerView subMenuList;
    private FrameLayout extraInfoSlot;
    /**
     * Header view built in buildActionItems and attached to extraInfoSlot later in onViewCreated;
     * it stays null if there was no Context or no contact.
     */
    private View extraInfoView;
    private PhoneLabelAdapter menuAdapter;
    private MultiLabelContextMenuAdapter<ContextMenuItem> subMenuAdapter;
    /**
     * Read from the arguments in onViewCreated and possibly replaced in buildActionItems with
     * fresher data from the messenger.
     */
    private ZmBuddyMetaInfo buddyMetaInfo = null;
    /**
     * Number held while call permissions are requested; handlePermissionResult retries it and
     * clears it only after every permission is granted.
     */
    private String pendingCallNumber = null;

    public PhoneLabelActionSheet() {
    }

    public static void show(@NonNull FragmentManager fm, @NonNull ZmBuddyMetaInfo buddyMetaInfo) {
        showWithRequestCode(fm, buddyMetaInfo, 0, false);
    }

    /**
     * Does nothing when the manager or contact is null, or when the SIP call manager reports calls
     * as blocked. In those cases no sheet is shown.
     */
    public static void showWithRequestCode(FragmentManager fm, ZmBuddyMetaInfo item, int requestCode,
                                           boolean showViewProfile) {
        if (item == null || fm == null) {
            return;
        }

        if (CmmSIPCallManager.getInstance().isCallBlocked()) {
            return;
        }

        Bundle args = new Bundle();
        args.putSerializable(KEY_ADDR_BOOK_ITEM, item);
        args.putInt(REQUEST_CODE, requestCode);
        args.putBoolean(KEY_SHOW_VIEW_PROFILE, showViewProfile);

        PhoneLabelActionSheet dlg = new PhoneLabelActionSheet();
        dlg.setArguments(args);
        dlg.show(fm, TAG);
    }

    /**
     * Checks whether a call can start and is available before looking at the number, then branches
     * on the request code from the arguments (default 0).
     */
    private void callNumber(String number) {
        CmmSIPCallManager sipCallMgr = CmmSIPCallManager.getInstance();

        if (!sipCallMgr.canStartCall(getContext())) {
            return;
        }
        if (!sipCallMgr.isCallAvailable(getContext())) {
            return;
        }

        if (StringUtils.isEmptyOrNull(number)) {
            return;
        }
        int requestCode = 0;
        Bundle args = getArguments();
        if (args != null) {
            requestCode = getArguments().getInt(REQUEST_CODE, 0);
        }
        // For 109 and 110 the number goes back to the caller instead of being dialed. On a tablet
        // whose parent fragment implements OnFragmentResultListener it goes to that fragment;
        // otherwise it goes to the activity. 109 returns the screen name and 110 the full contact
        // info. Nothing is returned if buddyMetaInfo is null.
        if (requestCode == 109) {
            if (buddyMetaInfo != null) {
                Fragment fragment = getParentFragment();
                if (DeviceUtils.isTablet(getContext())
                        && fragment instanceof OnFragmentResultListener) {
                    SipCallResultHelper.returnNumberToListener((OnFragmentResultListener) fragment, number, buddyMetaInfo.getScreenName());
                } else {
                    SipCallResultHelper.returnNumberToActivity(getActivity(), number, buddyMetaInfo.getScreenName());
                }
            }
        } else if (requestCode == 110) {
            if (buddyMetaInfo != null) {
                Fragment fragment = getParentFragment();
                if (DeviceUtils.isTablet(getContext())
                        && fragment instanceof OnFragmentResultListener) {
                    SipCallResultHelper.returnContactToListener((OnFragmentResultListener) fragment, number, buddyMetaInfo);
                } else {
                    SipCallResultHelper.returnContactToActivity(getActivity(), number, buddyMetaInfo);
                }
            }
        } else if (requestCode == PBX_MESSAGE_REQUEST) {
            sendPbxMessage(number);
        } else {
            // Default path that places a real call. Only a ZMActivity host can be checked for
            // missing call permissions. Any other host is reported as a ClassCastException and no
            // call is made.
            if (getActivity() == null) {
                return;
            } else if (getActivity() instanceof ZMActivity) {
                ZMActivity zmActivity = (ZMActivity) getActivity();
                String[] caller = CurrentUserInfo.getMissingCallPermissions(zmActivity);
                // Missing permissions park the number and ask for them. The call resumes from
                // handlePermissionResult once they are granted.
                if (caller.length > 0) {
                    pendingCallNumber = number;
                    requestCallPermissions(caller, PERMISSION_REQUEST_CALL);
                } else {
                    if (buddyMetaInfo != null) {
                        // The call is placed only when contact info exists, but the sheet is
                        // dismissed either way.
                        sipCallMgr.callPeer(number, buddyMetaInfo.getScreenName());
                    }
                    dismiss();
                }
            } else {
                ErrorReporter.reportRuntimeException(
                        new ClassCastException(
                                StringBuilderHelper.createStringBuilder("PhoneLabelActionSheetFragment-> callSip: ").append(getActivity()).toString()
                        ));
            }
        }
    }

    /**
     * Returns true when the contact is in the user's contacts, or is a same-account contact with a
     * cloud SIP number. It returns false when the contact, messenger or extended info is missing.
     * It gates the extension row and the internal-number row.
     */
    private boolean isContactReachable() {
        if (buddyMetaInfo == null) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        IBuddyExtendInfo extendInfo = buddyMetaInfo.getBuddyExtendInfo();
        if (!(extendInfo instanceof ZmBuddyExtendInfo)) {
            return false;
        }
        ZmBuddyExtendInfo buddyExtendInfo = (ZmBuddyExtendInfo) extendInfo;

        // in my contacts
        if (zoomMessenger.isMyContact(buddyMetaInfo.getJid())) {
            return true;
        }

        // same-account contact with a cloud SIP number
        if (buddyExtendInfo.getICloudSIPCallNumber() != null
                && buddyExtendInfo.isReallySameAccountContact()) {
            return true;
        }

        return false;
    }

    /**
     * Used by the internal-number row. It ignores the row's stored number and reads the SIP number
     * from the current buddyMetaInfo again.
     */
    private void callSipPhoneNumber() {
        if (buddyMetaInfo == null) {
            return;
        }
        IBuddyExtendInfo extendInfo = buddyMetaInfo.getBuddyExtendInfo();
        if (!(extendInfo instanceof ZmBuddyExtendInfo)) {
            return;
        }
        String sipNumber = ((ZmBuddyExtendInfo) extendInfo).getSipPhoneNumber();
        checkNetworkAndCall(sipNumber);
    }

    /**
     * Silently ignores empty numbers. When there is no network it shows a tip dialog instead of
     * calling.
     */
    private void checkNetworkAndCall(String number) {
        if (StringUtils.isEmptyOrNull(number)) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showNetworkUnavailableError();
            return;
        }
        if (!StringUtils.isEmptyOrNull(number)) {
            callNumber(number);
        }
    }

    private void showNetworkUnavailableError() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        ZMTipDialogFragment.create(getString(R.string.zm_sip_error_network_unavailable_99728), null)
                .show(activity.getSupportFragmentManager(), ZMTipDialogFragment.class.getName());
    }

    private void callExtension(String number) {
        checkNetworkAndCall(number);
    }

    /**
     * Example: with cloud PBX enabled and neither the system dialer nor native calls preferred,
     * the number is called in the app through checkNetworkAndCall. If either is preferred, or
     * cloud PBX is off, the system dialer opens with the number.
     */
    private void dialPhoneNumber(String number) {
        if (buddyMetaInfo == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        boolean isPhonePBX = SipSettingsHelper.isSystemDialerPreferred()
                || CmmSIPCallManager.getInstance().isNativeCallPreferred();

        if (CmmSIPCallManager.getInstance().isCloudPBXEnabled() && !isPhonePBX) {
            checkNetworkAndCall(number);
        } else {
            ZmMimeTypeUtils.openDialer(getContext(), number);
        }
    }

    /**
     * Only a parent fragment that implements PbxMessageContactSelector receives the picked
     * contact. The sheet is dismissed allowing state loss in every case where the number is
     * non-empty.
     */
    private void sendPbxMessage(String number) {
        if (TextUtils.isEmpty(number)) {
            return;
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PbxMessageContactSelector) {
            ((PbxMessageContactSelector) parentFragment).selectContact(new PBXMessageContact(number, buddyMetaInfo), true);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Returns at the first denied permission, so nothing is retried and pendingCallNumber keeps
     * its value. If the system will no longer show a rationale for that permission,
     * PermissionDeniedDialog is shown for it. The loop expects a grant result for each listed
     * permission.
     */
    protected void handlePermissionResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        // find the first denied permission
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permissions[i]);
                    return;
                }
                return;
            }
        }

        // Reached only when every permission was granted. The parked number is called once and
        // then cleared.
        if (requestCode == PERMISSION_REQUEST_CALL) {
            if (pendingCallNumber != null) {
                callNumber(pendingCallNumber);
            }
            pendingCallNumber = null;
        }
    }

    /**
     * No-op when detached from an activity. The result comes back through
     * onRequestPermissionsResult.
     */
    public void requestCallPermissions(String[] permissions, int requestCode) {
        if (getActivity() == null) {
            return;
        }

        FragmentPermissionHelper.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Must run after menuAdapter exists and before extraInfoView is read in onViewCreated.
     * setItems only replaces the list, so this relies on running before the adapter is attached to
     * menuList.
     */
    public void buildActionItems() {
        if (buddyMetaInfo == null) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            // Refreshes the contact from the messenger when it knows this JID. The web-search flag
            // and the contact object from the old info are carried over to the new info.
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyMetaInfo.getJid());

            if (buddy != null) {
                ZmBuddyMetaInfo oldBuddyMetaInfo = buddyMetaInfo;
                this.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                // If the contact cannot be rebuilt, the method returns before any rows are added,
                // so the menu stays empty.
                if (this.buddyMetaInfo == null) {
                    return;
                }
                if (oldBuddyMetaInfo.isFromWebSearch()) {
                    this.buddyMetaInfo.setIsFromWebSearch(true);
                }
                if (this.buddyMetaInfo != null) {
                    this.buddyMetaInfo.setContact(oldBuddyMetaInfo.getContact());
                }
            }
        }

        ArrayList<ActionSheetItem> items = new ArrayList<>();

        int requestCode = 0;
        if (getArguments() != null) {
            requestCode = getArguments().getInt(REQUEST_CODE, 0);
        }
        if (buddyMetaInfo != null) {
            String name = buddyMetaInfo.getScreenName();
            Context context = getContext();
            if (context != null) {
                // Header title with the screen name. It uses the default title, the send-message
                // title for PBX_MESSAGE_REQUEST, or the forward-to-contacts title for 110.
                int titleResId = R.string.zm_lbl_auto_connect_audio_call_me_with_number_92027;
                if (requestCode == PBX_MESSAGE_REQUEST) {
                    titleResId = R.string.zm_sip_send_message_to_117773;
                } else if (requestCode == 110) {
                    titleResId = R.string.zm_pbx_call_forward_to_contacts_pick_dialog_title_356266;
                }
                this.extraInfoView = DialogFactory.createStringListView(context, null, getString(titleResId, name));
            }
        }

        // Without ZmBuddyExtendInfo no rows are built, although the header above has already been
        // created.
        IBuddyExtendInfo extendInfo = buddyMetaInfo.getBuddyExtendInfo();
        if (!(extendInfo instanceof ZmBuddyExtendInfo)) {
            return;
        }
        ZmBuddyExtendInfo buddyExtendInfo = (ZmBuddyExtendInfo) extendInfo;

        // extension  & direct number
        if (CmmSIPCallManager.getInstance().isCloudPBXEnabled()
                && buddyExtendInfo.getICloudSIPCallNumber() != null) {
            ContactCloudSIP iCloudSIPCallNumber = buddyExtendInfo.getICloudSIPCallNumber();

            String extensionNum = buddyExtendInfo.getExtensionNumber();
            // The extension row needs a non-empty extension, a reachable contact and a request
            // code other than PBX_MESSAGE_REQUEST.
            if (requestCode != PBX_MESSAGE_REQUEST
                    && !StringUtils.isEmptyOrNull(extensionNum)
                    && isContactReachable()) {
                ActionSheetItem item = new ActionSheetItem();
                item.title = getString(R.string.zm_title_extension_35373);
                item.number = extensionNum;
                item.listener = new ActionSheetItem.ActionSheetItemListener() {
                    @Override
                    public void onSelected(ActionSheetItem item) {
                        callExtension(item.number);
                    }
                };
                items.add(item);
            }

            // Adds one row per formatted direct number, for every request code. Each row goes
            // through the network check and then callNumber.
            List<String> directNumberList = iCloudSIPCallNumber.getFormattedDirectNumber();
            if (!CollectionUtils.isEmpty(directNumberList)) {

                for (String directNumber : directNumberList) {

                    ActionSheetItem directNumberItem = new ActionSheetItem();
                    directNumberItem.title = getString(R.string.zm_title_direct_number_31439);
                    directNumberItem.number = directNumber;
                    directNumberItem.listener = new ActionSheetItem.ActionSheetItemListener() {
                        @Override
                        public void onSelected(ActionSheetItem item) {
                            checkNetworkAndCall(item.number);
                        }
                    };
                    items.add(directNumberItem);
                }
            }

        } else if (CmmSIPCallManager.getInstance().isSipCallEnabled()
                && !CmmSIPCallManager.getInstance().isCloudPBXEnabled()
                && isContactReachable()
                && buddyExtendInfo.isSIPAccount()) {

            ActionSheetItem item = new ActionSheetItem();
            item.title = getString(R.string.zm_lbl_internal_number_14480);
            item.number = buddyExtendInfo.getSipPhoneNumber();
            item.listener = new ActionSheetItem.ActionSheetItemListener() {
                @Override
                public void onSelected(ActionSheetItem item) {
                    callSipPhoneNumber();
                }
            };
            items.add(item);
        }

        // labelled phone numbers
        List<AdditionalNumber> additionalNumbers = buddyExtendInfo
                .getLabelledPhoneNumbers();
        if (!CollectionUtils.isEmpty(additionalNumbers)) {
            // Chooses the fallback title for unlabelled numbers. Example: with labels ["", "Home",
            // ""], both unlabelled rows get the web-phone title because the first label is empty.
            // With ["Work", ""], the unlabelled row gets the others title.
            boolean firstLabelIsEmpty = StringUtils
                    .isEmptyOrNull(additionalNumbers.get(0).getLabel());

            for (AdditionalNumber numberItem : additionalNumbers) {
                // Entries without a phone number are skipped, so the menu can have fewer rows than
                // the list.
                if (StringUtils.isEmptyOrNull(numberItem.getPhoneNumber()))
                    continue;

                ActionSheetItem item = new ActionSheetItem();
                item.title = StringUtils.isEmptyOrNull(numberItem.getLabel()) ?
                        getString(
                                firstLabelIsEmpty ? R.string.zm_lbl_web_phone_number_124795 :
                                        R.string.zm_lbl_others_phone_number_124795)
                        : numberItem.getLabel();
                item.number = numberItem.getPhoneNumber();
                // Labelled numbers go through dialPhoneNumber, so they may open the system dialer
                // instead of calling in the app.
                item.listener = new ActionSheetItem.ActionSheetItemListener() {
                    @Override
                    public void onSelected(ActionSheetItem item) {
                        dialPhoneNumber(item.number);
                    }
                };
                items.add(item);
            }
        }

        ZMLog.i(TAG, "data.size", "" + items.size());
        menuAdapter.setItems(items);
    }

    /**
     * The backdrop view and the cancel button both close the sheet.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_view) {
            dismiss();
        } else if (v.getId() == R.id.btnCancel) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // Sheet behaviour is set in the show listener because getBehavior is only set up once the
        // dialog is shown. Errors from the cast or the behaviour calls are only logged.
        BottomSheetDialog dialog = new BottomSheetDialog(context,
                R.style.ZMDialog_Material_Transparent);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                try {
                    final BottomSheetDialog zmDialog = (BottomSheetDialog) dialogInterface;
                    final BottomSheetBehavior<FrameLayout> behavior = zmDialog.getBehavior();
                    // Opens fully expanded, since 3 is BottomSheetBehavior.STATE_EXPANDED.
                    // Skipping the collapsed state and turning off dragging keep it from resting
                    // half open or being swiped.
                    behavior.setState(3);
                    behavior.setSkipCollapsed(true);
                    behavior.setDraggable(false);
                    behavior.addBottomSheetCallback(new ZMBaseBottomSheetBehavior.BottomSheetCallback() {
                        @Override
                        public void onSlide(@NonNull View sheet, float slideOffset) {
                        }

                        @Override
                        public void onStateChanged(@NonNull View sheet, int newState) {
                            // hidden
                            if (newState == 5) {
                                zmDialog.dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    ZMLog.d(TAG, "onShow exception : s%", e.toString());
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_phone_label_action_sheet, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * A ZMActivity host gets the result queued as a named event task that runs against the
     * activity. The task looks the sheet up again by TAG, so the handling reaches whatever
     * instance is attached when it runs. Other hosts handle the result right away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentActivity act = getActivity();
        if (act instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) act;
            zmActivity.getNonNullEventTaskManagerOrThrowException().push(
                    "PhoneLabelFragmentPermissionResult", new EventAction("PhoneLabelFragmentPermissionResult") {
                        @Override
                        public void run(@NonNull IUIElement target) {
                            if (target instanceof ZMActivity) {
                                Fragment fragment = ((ZMActivity) target).getSupportFragmentManager()
                                        .findFragmentByTag(TAG);
                                if (fragment instanceof PhoneLabelActionSheet) {
                                    ((PhoneLabelActionSheet) fragment).handlePermissionResult(requestCode, permissions, grantResults);
                                }
                            } else {
                                // A target that is not a ZMActivity is only reported, and the
                                // permission result is dropped.
                                ErrorReporter.reportNullPointer("PhoneLabelActionSheetFragment: onRequestPermissionsResult");
                            }
                        }
                    });
        } else {
            handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        boolean showViewProfile = false;
        int requestCode = 0;
        if (args != null) {
            // The contact comes from the arguments. For contact types 4, 5, 6 and 7 the
            // view-profile item is never shown, whatever the caller asked for.
            buddyMetaInfo = (ZmBuddyMetaInfo) args.getSerializable(KEY_ADDR_BOOK_ITEM);
            requestCode = args.getInt(REQUEST_CODE);
            int contactType = buddyMetaInfo == null ? 0 : buddyMetaInfo.getContactType();
            if (contactType != 6
                    && contactType != 7
                    && contactType != 4
                    && contactType != 5) {
                showViewProfile = args.getBoolean(KEY_SHOW_VIEW_PROFILE);
            }
        }

        // The adapter must exist before buildActionItems fills it. It keeps the request code to
        // choose the row icon.
        menuAdapter = new PhoneLabelAdapter(getActivity(), requestCode);

        menuList = view.findViewById(R.id.menu_list);
        subMenuList = view.findViewById(R.id.sub_menu_list);
        contentLayout = view.findViewById(R.id.content_layout);

        // In landscape the sheet is capped at half the display width.
        if (getContext() != null && ZmUiUtils.isLandscape(getContext())) {
            contentLayout.setMaxWidth(ZmUiUtils.getDisplayWidth(getContext()) / 2);
        }

        // Fills the rows and the header before the list is attached and before extraInfoView is
        // added to its slot below.
        buildActionItems();

        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        menuList.setAdapter(menuAdapter);

        // The secondary list is shown only when messaging is available, the contact is known and
        // at least one item was added. Otherwise it is hidden.
        if (!ZmPTApp.getInstance().getCommonApp().hasMessenger() || buddyMetaInfo == null) {
            subMenuList.setVisibility(View.GONE);
        } else {
            subMenuList.setLayoutManager(new LinearLayoutManager(getContext()));

            subMenuAdapter = new MultiLabelContextMenuAdapter<ContextMenuItem>(getContext());
            subMenuAdapter.setOnRecyclerViewListener(new ActionSheetAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The sheet closes on any secondary item tap. Only the view-profile action
                    // opens the contact details, hosted by the parent fragment if there is one and
                    // otherwise by this sheet.
                    dismiss();
                    ContextMenuItem item = subMenuAdapter.getItem(position);
                    // 6: view profile
                    if (item != null && item.getAction() == 6
                            && buddyMetaInfo != null) {
                        Fragment fragment = getParentFragment();
                        AddrBookItemDetailsActivity.show(fragment == null ? PhoneLabelActionSheet.this : fragment, buddyMetaInfo,
                                106);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });

            if (showViewProfile) {
                subMenuAdapter.add(new ContextMenuItem(
                        getContext().getString(R.string.zm_sip_view_profile_94136),
                        6));
            }

            int itemCount = subMenuAdapter.getItemCount();
            if (itemCount > 0) {
                subMenuList.setAdapter(subMenuAdapter);
            } else {
                subMenuList.setVisibility(View.GONE);
            }
        }


        dialogView = view.findViewById(R.id.dialog_view);
        dialogView.setOnClickListener(this);

        cancelButton = view.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        extraInfoSlot = view.findViewById(R.id.extra_info_slot);

        // Both lists get 16 dp rounded corners; only the main list gets divider lines.
        ZmUiUtils.setRoundCorners(menuList, ZmUiUtils.dpToPx(getContext(), 16));
        ZmUiUtils.setRoundCorners(subMenuList, ZmUiUtils.dpToPx(getContext(), 16));

        if (getContext() != null) {
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(
                            getContext(),
                            DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(
                    getResources().getDrawable(R.drawable.zm_divider_line_decoration));
            menuList.addItemDecoration(dividerItemDecoration);
        }

        if (extraInfoView != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            extraInfoSlot.setVisibility(View.VISIBLE);
            extraInfoSlot.addView(extraInfoView, lp);
        } else {
            extraInfoSlot.setVisibility(View.GONE);
        }

        // Runs once after the first layout, since the listener removes itself. It checks whether
        // the main list fits on screen and, if not, reduces its visible row count.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (getContext() == null) {
                    return;
                }

                ZMRecyclerView buddyItemRecyclerView = menuList;

                final ViewGroup.MarginLayoutParams menuLp = (ViewGroup.MarginLayoutParams) menuList.getLayoutParams();
                final ViewGroup.MarginLayoutParams subMenuLp = (ViewGroup.MarginLayoutParams) subMenuList.getLayoutParams();
                final ViewGroup.MarginLayoutParams cancelLp = (ViewGroup.MarginLayoutParams)cancelButton.getLayoutParams();
                final ViewGroup.MarginLayoutParams extraInfoLp = (ViewGroup.MarginLayoutParams)extraInfoSlot.getLayoutParams();


                int screenHeight = ZmUiUtils.getScreenHeight(getContext());
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
                int maxHeight = screenHeight - statusBarHeight;
                // Each part's height includes its top and bottom margins, and a hidden part counts
                // as 0.
                int extraInfoHeight = extraInfoSlot.getVisibility() == View.GONE ? 0 : extraInfoSlot.getMeasuredHeight() + extraInfoLp.topMargin + extraInfoLp.bottomMargin;
                int cancelHeight = cancelButton.getVisibility()==View.GONE ? 0 : cancelButton.getMeasuredHeight() + cancelLp.topMargin + cancelLp.bottomMargin;
                int menuHeight = menuList.getVisibility() == View.GONE ? 0 : menuList.getMeasuredHeight() + menuLp.topMargin + menuLp.bottomMargin;
                int subMenuHeight = subMenuList.getVisibility() == View.GONE ?0: subMenuList.getMeasuredHeight() + subMenuLp.topMargin + subMenuLp.bottomMargin;
                if (buddyItemRecyclerView != null) {
                    // Room left for the main list is the screen height minus the status bar, the
                    // header, the cancel button, the secondary list and a 24 dp gap.
                    int maxMenuHeight = maxHeight - extraInfoHeight - cancelHeight - subMenuHeight - ZmUiUtils.dpToPx(getContext(), 24);

                    if (maxMenuHeight < menuHeight) {
                        // Example: 500 px of room and a 48 px minimum row height gives 500/48 =
                        // 10.42, minus 0.5 is 9.92, floored to 9, plus 0.5 is 9.5. Very little
                        // room, such as 20 px, gives floor(-0.08) + 0.5 = -0.5, which is raised to
                        // the minimum of 1.
                        float menuCount = (float) Math.max(Math.floor((float) maxMenuHeight
                                / getResources().getDimension(R.dimen.zm_action_sheet_menu_min_height) - 0.5) + 0.5, 1);
                        menuList.setMenuCount(menuCount);
                    }
                }
            }
        });
    }

    @Override
    public void updateUIElement() {

    }

    /**
     * One menu row. The title is the visible label, the number is shown as the description, and
     * the listener runs when the row is tapped.
     */
    static class ActionSheetItem {
        String title;
        String number;
        ActionSheetItemListener listener;

        @NonNull
        @Override
        public String toString() {
            return title + " " + number;
        }

        interface ActionSheetItemListener {
            void onSelected(ActionSheetItem item);
        }
    }

    /**
     * Any of the three views may be missing from the row layout, so the adapter null-checks each
     * one.
     */
    static class PhoneLabelViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView iconView;
        private final TextView descView;

        public PhoneLabelViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.menu_text);
            iconView = itemView.findViewById(R.id.menu_icon);
            descView = itemView.findViewById(R.id.menu_desc);
        }
    }

    /**
     * Lists ActionSheetItem rows. setItems replaces the contents without notifying observers.
     */
    static class PhoneLabelAdapter extends RecyclerView.Adapter<PhoneLabelViewHolder> {
        private Context context;
        private int requestCode;
        List<ActionSheetItem> items = new ArrayList<ActionSheetItem>();

        public PhoneLabelAdapter(Context context, int requestCode) {
            this.context = context;
            this.requestCode = requestCode;
        }

        @NonNull
        @Override
        public PhoneLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PhoneLabelViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.zm_context_menu_item, parent, false)
            );
        }

        public void setItems(List<ActionSheetItem> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }

        @Override
        public void onBindViewHolder(PhoneLabelViewHolder holder, int position) {
            ActionSheetItem item = items.get(position);

            if (holder.titleView != null) {
                holder.titleView.setText(item.title);
            }

            if (holder.iconView != null) {
                // Picking for a message (PBX_MESSAGE_REQUEST) or for request code 110 shows no
                // icon; every other code shows the phone icon.
                if (requestCode == PBX_MESSAGE_REQUEST || requestCode == 110) {
                    holder.iconView.setImageDrawable(null);
                } else {
                    holder.iconView.setImageResource(ActionItem.ICON_PHONE);
                }
            }

            if (holder.descView != null) {
                // The number is spelled out for accessibility services. Rows without a number hide
                // the description entirely.
                if (!StringUtils.isEmptyOrNull(item.number)) {
                    holder.descView.setVisibility(View.VISIBLE);
                    holder.descView.setText(item.number);
                    holder.descView.setContentDescription(TextFormatUtil.spellNumber(item.number));
                } else {
                    holder.descView.setVisibility(View.GONE);
                }
            }

            // A new click listener is set on each bind and holds that position's item. Rows with a
            // null listener ignore taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.listener != null) {
                        item.listener.onSelected(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the item id.
            return position;
        }

    }
}
