/*
 * Handles the actions chosen on a meeting-number or phone-number menu item: joining a meeting,
 * calling a number, copying text or sending a message. Joins first check the network. They then
 * either pass through ActionGate confirmation or, in the SIP flow, offer to end an active SIP
 * call, and all of them end in ZmCheckExistingCall. Calls obtain runtime permissions first; the
 * number waiting on a permission prompt is kept in a field and dialed from
 * onRequestPermissionsResult, so the hosting fragment must forward that callback here. Request
 * code 128 covers the CALL_PHONE-only path, and 129 the path through CurrentUserInfo's missing
 * permissions.
 */
package us.zoom.proguard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZmCheckExistingCall;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.view.JoinConfView;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingNoMenuItemHelper implements IMeetingNoMenuItemHelper {
    
    private static final String TAG = "ZmMeetingNoMenuItemHelper";

    /**
     * Fixed at construction: true routes joins through the active SIP call check and makes action
     * 1 skip callWithPermission; false routes joins through ActionGate.
     */
    private final boolean sipFlow;
    /**
     * Number waiting on the CALL_PHONE prompt with request code 128; set by callWithPermission and
     * read when that result arrives.
     */
    private String pendingCallNumber;
    
    /**
     * Selects how a permitted number is dialed: through CmmSIPCallManager when true, through
     * CurrentUserInfo.startCall otherwise.
     */
    private boolean useSipCall = false;

    /**
     * Number waiting on the request code 129 prompt; set by callPhoneNumber and cleared only once
     * all requested permissions are granted.
     */
    private String pendingPermissionNumber = null;

    public MeetingNoMenuItemHelper(boolean sipFlow) {
        this.sipFlow = sipFlow;
    }

    public MeetingNoMenuItemHelper(boolean sipFlow, boolean useSipCall) {
        this.sipFlow = sipFlow;
        this.useSipCall = useSipCall;
    }
    
    /**
     * Shows a network-unavailable dialog; does nothing when the fragment has no activity.
     */
    private void showNetworkError(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        ConfDialogFactory.newMessageDialog(fragment.getString(R.string.zm_sip_error_network_unavailable_99728), false)
                .show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
    }

    /**
     * Join path outside the SIP flow: the join starts only once ActionGate calls onProceed, and
     * nothing happens when the fragment has no activity. The four values are passed on in order as
     * number, id, flow type and extra.
     */
    private void runWithConfirm(final Fragment fragment, final long meetingNumber, final String meetingNoString, final String email, final String firstName) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        ActionGate.checkAndRun(activity, new ActionGate.ActionGateCallback() {
            @Override
            public void onProceed() {
                checkExistingCallAndJoin(fragment, meetingNumber, meetingNoString, email, firstName);
            }
        });
    }

    /**
     * Passes controlsString as the flow type with an empty extra; for example, joinMeeting(f, 123,
     * "tok", "ctl") ends in checkExistingCallAndJoin(f, 123, "tok", "ctl", "").
     */
    private void startCallWithoutExtra(Fragment fragment, long meetingNumber, String meetingNoString, String controlsString) {
        runWithConfirm(fragment, meetingNumber, meetingNoString, controlsString, "");
    }

    private void startCallWithSipCheck(final Fragment fragment, final long meetingNumber, final String meetingNoString, final String email, final String firstName) {
        // An ongoing SIP call is dealt with first: a dialog that can't be cancelled asks whether
        // to end it. No leaves everything as it is, while Yes ends all active SIP calls and then
        // joins.
        if(CmmSIPCallManager.getInstance().hasActiveCall()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            new CustomAlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitleRes(R.string.zm_sip_incall_start_meeting_diallog_title_85332)
                    .setMessageRes(R.string.zm_sip_incall_start_meeting_diallog_msg_85332)
                    .setNegativeButtonRes(R.string.zm_btn_no, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })

                    .setPositiveButtonRes(R.string.zm_btn_yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CmmSIPCallManager.getInstance().endActiveCalls();
                            checkExistingCallAndJoin(fragment, meetingNumber, meetingNoString, email, firstName);
                        }
                    })
                   .create().show();
        } else {
            // No SIP call in progress, so the join starts at once, without ActionGate.
            checkExistingCallAndJoin(fragment, meetingNumber, meetingNoString, email, firstName);
        }
    }
   
    @SuppressLint("MissingPermission")
    private void callNumber(Fragment fragment, String phoneNumber) {
        // When calls go through SIP, the number takes the callPhoneNumber path with its network
        // and permission checks; otherwise it goes to the system dialer, which needs a ZMActivity
        // host.
        if(CmmSIPCallManager.getInstance().isCallThroughSipEnabled()) {
            callPhoneNumber(fragment, phoneNumber);
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }

            if (!(activity instanceof ZMActivity)) {
                ErrorReporter.reportRuntimeException(new ClassCastException("ZmMeetingNoMenuItemHelper-> callNumber: " + activity));
                return;
            }
            ZmIntentUtils.dialPhoneNumber((ZMActivity)activity, phoneNumber);
        }
    }

    private void startSipCall(Fragment fragment, long meetingNumber, String meetingNoString, String controlsString) {
        startCallWithSipCheck(fragment, meetingNumber, meetingNoString, controlsString, "");
    }

    @Override
    public void joinMeeting(Fragment fragment, long number, String code) {
        Context context = ZmBaseApplication.getAppContext();
        FragmentActivity activity = fragment.getActivity();
        // Offline: the alert appears only when the app context exists and the host is a
        // ZMActivity, but the join is abandoned in every case.
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (context != null) {
                String networkDisconnected = context.getResources().getString(
                        R.string.zm_alert_network_disconnected);
                if (activity instanceof ZMActivity) {
                    JoinConfView.MessageDialog.show((ZMActivity) activity, networkDisconnected);
                }
            }
            return;
        }

        if (sipFlow) {
            startCallWithSipCheck(fragment, number, "", "", code);
        } else {
            runWithConfirm(fragment, number, "", "", code);
        }
    }

    @Override
    public void joinMeeting(Fragment fragment, long meetingNumber, String meetingNoString, String controlsString) {
        Context context = ZmBaseApplication.getAppContext();
        FragmentActivity activity = fragment.getActivity();
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (context != null) {
                String networkDisconnected = context.getResources().getString(
                        R.string.zm_alert_network_disconnected);
                if (activity instanceof ZMActivity) {
                    JoinConfView.MessageDialog.show((ZMActivity) activity, networkDisconnected);
                }
            }
            return;
        }

        if (sipFlow) {
            startSipCall(fragment, meetingNumber, meetingNoString, controlsString);
        } else {
            startCallWithoutExtra(fragment, meetingNumber, meetingNoString, controlsString);
        }
    }

    @Override
    public void checkExistingCallAndJoin(Fragment fragment, long number, String id, String flowType, String extra) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ZMActivity) {
            new ZmCheckExistingCall((ZMActivity)activity, number, id, flowType, extra);
        }
    }

    @Override
    public void callPhoneNumber(Fragment fragment, String phoneNumber) {
        // Empty or null numbers are ignored before any network or permission check.
        if (StringHelper.isEmptyOrNull(phoneNumber)) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(fragment.getContext())) {
            showNetworkError(fragment);
            return;
        }

        // The permission request call comes from ZMDialogFragment, so any other fragment is
        // reported and dropped.
        if (!(fragment instanceof ZMDialogFragment)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("fragment can not be converted to ZMDialogFragment"));
            return;
        }
        ZMDialogFragment zmMeetingBaseFragment = (ZMDialogFragment)fragment;

        String[] permissions = CurrentUserInfo.getMissingPermissions(zmMeetingBaseFragment);
        // Missing permissions: the number is parked and request code 129 is used, so
        // onRequestPermissionsResult places the call later.
        if (permissions.length > 0) {
            pendingPermissionNumber = phoneNumber;
            zmMeetingBaseFragment.zm_requestPermissions(permissions, 129);
            return;
        }
        if (!StringHelper.isEmptyOrNull(phoneNumber)) {
            if (useSipCall) {
                CmmSIPCallManager.getInstance().dialNumber(phoneNumber);
            } else {
                CurrentUserInfo.startCall(phoneNumber, null);
            }
        }
    }

    @Override
    public void joinMeeting(Fragment fragment, String meetingNo, String presenterToken, String flowType) {
        Context context = ZmBaseApplication.getAppContext();
        FragmentActivity activity = fragment.getActivity();
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (context != null) {
                String networkDisconnected = context.getResources().getString(
                        R.string.zm_alert_network_disconnected);
                if (activity instanceof ZMActivity) {
                    JoinConfView.MessageDialog.show((ZMActivity) activity, networkDisconnected);
                }
            }
            return;
        }

        long number = 0;
        boolean convertIntRet = true;
        try {
            number = Long.parseLong(meetingNo.replace("+", ""));
        } catch (Exception e) {
            convertIntRet = false;
        }

        if (!convertIntRet) {
            return;
        }

        if (sipFlow) {
            startSipCall(fragment, number, presenterToken, flowType);
        } else {
            startCallWithoutExtra(fragment, number, presenterToken, flowType);
        }
    }
    
    @Override
    public void onMenuItemClick(Fragment fragment, MenuItemInfo item, String actionSrc) {
        // Nothing happens without an item and a non-empty actionSrc, which is the meeting number,
        // phone number or text the chosen action works on.
        if (item == null || StringHelper.isEmptyOrNull(actionSrc)) {
            return;
        }

        // When either PBX check is on, action 1 can't use the direct SIP dial, and the value is
        // passed to sendText in action 3.
        boolean pbxEnable = CmmSIPCallManager.getInstance().isPBXActive() || CmmSIPCallManager.getInstance().isCloudPBXEnabled();
        switch (item.getAction()) {
            // Action 0 joins with actionSrc as the meeting number and an empty token and flow
            // type.
            case 0:
                joinMeeting(fragment, actionSrc, "", "");
                break;
            case 1:
                // Action 1 picks a dial route. Outside the SIP flow, a valid phone number goes
                // through the CALL_PHONE check; with SIP phone on and no PBX, it goes through
                // callPhoneNumber; anything else opens the dialer with the number.
                if (!sipFlow && CurrentUserInfo.isValidPhoneNumber(actionSrc)) {
                    callWithPermission(fragment, actionSrc);
                } else if (CmmSIPCallManager.getInstance().isSipPhoneEnabled()
                        && !pbxEnable) {
                    callPhoneNumber(fragment, actionSrc);
                } else {
                    ZmMimeTypeUtils.openDialer(fragment.getActivity(), actionSrc);
                }
                break;
            case 2:
                // Action 2 copies the text and confirms with a toast. Any action code other than 0
                // to 3 is ignored.
                ZmMimeTypeUtils.copyText((Context) fragment.getActivity(), (CharSequence) actionSrc);
                ZMToast.showToast(fragment.getResources().getString(R.string.zm_msg_link_copied_to_clipboard_91380), ZMToast.LENGTH_SHORT);
                break;
            case 3: {
                ZmChatUIHelper.sendText(fragment, actionSrc, pbxEnable);
            } break;
                
        }
    }

    @Override
    public boolean onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return false;
        }
        if (!(fragment instanceof IPermissionFragment)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("fragment can not be converted to IPermissionFragment"));
            return false;
        }
        IPermissionFragment zmMeetingBasePermissionFragment = (IPermissionFragment)fragment;
        if (requestCode == 128) {
            // Runtime permissions exist only from Android M, so below it the call goes ahead at
            // once. A denial returns true without calling and leaves pendingCallNumber set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPermission = zmMeetingBasePermissionFragment.checkSelfPermission(Manifest.permission.CALL_PHONE);
                if (checkCallPermission != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
            callNumber(fragment, pendingCallNumber);
            return true;
        } else if (requestCode == 129) {
            // grantResults is read at the same indices as permissions. The first denial ends the
            // loop, and when the system says no rationale should be shown, a dialog explains the
            // denial. pendingPermissionNumber stays set in that case.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity == null) {
                        return false;
                    }

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        PermissionDeniedDialog.showDialog(
                                activity.getSupportFragmentManager(), permissions[i]);
                    }
                    return false;
                }
            }
            // All granted: the parked number is dialed the same way callPhoneNumber would have
            // dialed it, then cleared so a later result can't dial it again.
            if (pendingPermissionNumber != null) {
                if (useSipCall) {
                    CmmSIPCallManager.getInstance().dialNumber(pendingPermissionNumber);
                } else {
                    CurrentUserInfo.startCall(pendingPermissionNumber, null);
                }
            }
            pendingPermissionNumber = null;
            return true;
        }
        return false;
    }

    @Override
    public void joinMeetingDirectly(Fragment fragment, long number, String code, String flowType) {
        checkExistingCallAndJoin(fragment, number, code, flowType, "");
    }

    @Override
    public void callWithPermission(Fragment fragment, String phoneNumber) {
        // The permission calls need IPermissionFragment, so other fragments are reported and
        // nothing is dialed.
        if (!(fragment instanceof IPermissionFragment)) {
            ErrorReporter.reportRuntimeException(new ClassCastException("fragment can not be converted to IPermissionFragment"));
            return;
        }
        IPermissionFragment zmMeetingBasePermissionFragment = (IPermissionFragment)fragment;
        // On Android M and later, a missing CALL_PHONE grant parks the number and requests the
        // permission with code 128; callNumber then runs from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPermission = zmMeetingBasePermissionFragment.checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (checkCallPermission != PackageManager.PERMISSION_GRANTED) {
                pendingCallNumber = phoneNumber;
                zmMeetingBasePermissionFragment.zm_requestPermissions(new String[] { Manifest.permission.CALL_PHONE }, 128);
                return;
            }
        }
        callNumber(fragment, phoneNumber);
    }
    
}
