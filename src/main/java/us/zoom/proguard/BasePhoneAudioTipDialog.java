/*
 * Shows a small tip with a title and join, hang-up and cancel buttons that both shows and drives
 * the phone audio connection for the current meeting. Each onResume calls updatePhoneAudioStatus.
 * That method reads the connection, the current user and the call status, then sets the title and
 * shows either join or hang-up. It dismisses the tip when state is missing, when a call fails and
 * once the user is connected by dial-in. Pressing join first asks for RECORD_AUDIO when needed; a
 * grant comes back through onRequestPermissionsResult, which queues an event that calls
 * handlePermissionResult and retries the join. The static s_connectFailed flag is shared by all
 * instances and stays set across tips until a dial-in connection clears it.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class BasePhoneAudioTipDialog extends BaseTipFragment implements View.OnClickListener {

    private static final String TAG = "ZmBasePhoneAudioTip";

    /**
     * Static, so it outlives any one tip: once a failure status is seen, every later
     * updatePhoneAudioStatus skips the status switch until audio type 1 with dial-in resets it to
     * false.
     */
    private static boolean
            s_connectFailed = false;

    /**
     * Request code passed to zm_requestPermissions; handlePermissionResult does not retry the join
     * for a granted RECORD_AUDIO result that carries any other code.
     */
    private static final int REQUEST_RECORD_AUDIO = 1025;

    /**
     * These view fields are filled in onCreateTip and stay null if the layout lacks the id;
     * updatePhoneAudioStatus dismisses the tip rather than touch a null one.
     */
    private TextView titleView;
    private Button joinAudioButton;
    private Button hangUpButton;
    private Button cancelButton;

    /**
     * Starts the automatic phone call for the meeting, but only from a ZMActivity host; any other
     * host is reported as a runtime exception and nothing else happens.
     */
    private void joinZoomPhoneAudio() {
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("ZmBasePhoneAudioTip-> onClick: " + getActivity()));
            return;
        }
        ZMActivity zmActivity = (ZMActivity) getActivity();
        // On Android M and later without RECORD_AUDIO, asks for it and closes the tip; if the
        // permission is granted, the join is retried from handlePermissionResult.
        if (ZmOsUtils.isAtLeastM() && checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            zm_requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO);
            dismiss();
            return;
        }
        ZMLog.d(TAG, "onClickBtnJoinZoomPhoneAudio");

        // A false result shows a long toast saying there is no number; on true the tip is left as
        // it is.
        boolean result = ConfInstMgr.getInstance().getDefaultConfInst().joinCompliantMeetingAutoCall();
        if (!result) {
            ZMToast.showToast(zmActivity.getString(R.string.zm_call_by_phone_have_no_number_tip_129757), Toast.LENGTH_LONG);
        }

    }

    /**
     * Calls joinZoomPhoneAudio for each RECORD_AUDIO entry granted under REQUEST_RECORD_AUDIO;
     * null arrays are ignored, and a granted entry with a different request code ends the loop at
     * once.
     */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if(permissions == null || grantResults == null){
            return;
        }
        for(int i = 0; i< permissions.length;i++) {
            String permission = permissions[i];
            if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode != REQUEST_RECORD_AUDIO) {
                        return;
                    }
                    joinZoomPhoneAudio();
                }
            }
        }
    }

    /**
     * Only delegates to the base dismissal.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Rebuilds the tip's layout from live meeting state; the first three checks close the tip when
     * there is no connection, no current user or an unbound view.
     */
    protected void updatePhoneAudioStatus() {
        boolean isConnected = ConfConnectionHelper.isConnected();
        if (!isConnected) {
            dismiss();
            return;
        }

        CmmUser currentUserObj = CurrentUserHelper.getCurrentUser();
        if (currentUserObj == null) {
            dismiss();
            return;
        }
        if (titleView == null || joinAudioButton == null || cancelButton == null || hangUpButton == null) {
            dismiss();
            return;
        }

        // Default layout before the status is read: no-audio cancel text, join shown and hang-up
        // hidden. A null conf context leaves this default in place.
        titleView.setText(R.string.zm_lbl_audio_option_zoom_phone_title_424277);
        cancelButton.setText(R.string.zm_lbl_audio_option_no_audio_424277);

        hangUpButton.setVisibility(View.GONE);
        joinAudioButton.setVisibility(View.VISIBLE);
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfInst().getConfContext();
        if (context == null) {
            return;
        }
        int callStatus = context.getPbxCompliantMeetingCallStatus();
        ZMLog.d(TAG, "zoom phone call status->" + callStatus);
        // While a failure is remembered, the call status is logged but not applied, so the layout
        // keeps the default join state. Example: status 33 after a failure stays on the join
        // layout instead of switching to connecting.
        if (s_connectFailed != true) {
            switch (callStatus) {
                // Statuses 0, 20, 26, 28 and 33 show the connecting title with hang-up in place of
                // join; any status not listed in this switch keeps the default.
                case 0:
                case 20:
                case 26:
                case 28:
                case 33: {
                    titleView.setText(R.string.zm_msg_zoom_phone_connecting_424277);
                    cancelButton.setText(R.string.zm_pbx_transcript_failed_dialog_cancel_288876);
                    hangUpButton.setVisibility(View.VISIBLE);
                    joinAudioButton.setVisibility(View.GONE);
                }
                break;
                // Statuses 5, 21, 22, 24, 25 and 32 set the failed layout, close the tip, set the
                // shared failure flag and then, on a ZMActivity host, show a separate failure
                // dialog.
                case 5:
                case 21:
                case 22:
                case 24:
                case 25:
                case 32: {
                    titleView.setText(R.string.zm_msg_zoom_phone_connect_failed_424277);
                    cancelButton.setText(R.string.zm_pbx_transcript_failed_dialog_cancel_288876);
                    hangUpButton.setVisibility(View.GONE);
                    joinAudioButton.setVisibility(View.VISIBLE);
                    // Auto dismiss partial screen
                    dismiss();

                    // Set before the host check, so the flag is kept even when the dialog cannot
                    // be shown.
                    s_connectFailed = true;
                    //show failure dialog
                    if (!(getActivity() instanceof ZMActivity)) {
                        ErrorReporter.reportRuntimeException(
                                new ClassCastException("ZmBasePhoneAudioTip-> onClick: " + getActivity()));
                        return;
                    }
                    DialogFactory.showDialog((ZMActivity)getActivity(), R.string.zm_msg_zoom_phone_connect_failed_424277, R.string.zm_pbx_transcript_failed_dialog_cancel_288876);
                }
                break;
            }
        }

        // Fetches the current user again; a null user, audio status or conf status ends the update
        // before the connected check and the accessibility focus.
        CmmUser user = CurrentUserHelper.getCurrentUser();
        if (user == null) {
            return;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
        if (audioStatus == null) {
            return;
        }
        long audioType = audioStatus.getAudiotype();
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }
        // Audio type 1 together with dial-in counts as connected: it clears the failure flag,
        // shows the connected title with hang-up and dismisses the tip. This runs after the
        // switch, so it overrides a connecting layout set in the same update.
        if (1L == audioType && confStatus.isDialIn()) {
            s_connectFailed = false;
            titleView.setText(R.string.zm_msg_zoom_phone_connected_424277);
            cancelButton.setText(R.string.zm_pbx_transcript_failed_dialog_cancel_288876);
            hangUpButton.setVisibility(View.VISIBLE);
            joinAudioButton.setVisibility(View.GONE);
            // Auto dismiss partial screen
            dismiss();
        }
        // With accessibility active, moves focus to whichever of join or hang-up is visible,
        // checking join first; if neither is visible, no event is sent.
        if (AccessibilityUtils.isAccessibilityActive(getActivity())) {
            Button button = null;
            if (joinAudioButton.getVisibility() == View.VISIBLE) {
                button = joinAudioButton;
            } else if (hangUpButton.getVisibility() == View.VISIBLE) {
                button = hangUpButton;
            } else {
                return;
            }
            button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    /**
     * Routes clicks by view id; a null view or an id that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == null) return;
        int i = v.getId();
        if (i == R.id.btnCancel) {
            dismiss();

        } else if (i == R.id.btnJoinZoomPhoneAudio) {
            joinZoomPhoneAudio();

        } else if (i == R.id.btnHangUp) {
            // Hang-up acts only when PSTN join is limited to the client; otherwise the tap is
            // ignored.
            if (MeetingUtils.isPSTNJoinWithZoomClientOnly()) {
                ConfInstMgr.getInstance().getDefaultConfInst().hangUpCompliantMeetingAutoCall();
            }
        }
    }

    @Override
    public ZMTip onCreateTip(Context hostContext, LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent and then added to a ZMTip with a white background and a
        // transparent border; each view that is found gets this class as its click listener.
        View view = inflater.inflate(R.layout.zm_base_phone_audio_tip, null);

        titleView = (TextView) view.findViewById(R.id.txtTitle);
        if (titleView != null) {
            titleView.setOnClickListener(this);
        }
        hangUpButton = (Button) view.findViewById(R.id.btnHangUp);
        if (hangUpButton != null) {
            hangUpButton.setOnClickListener(this);
        }

        joinAudioButton = (Button) view.findViewById(R.id.btnJoinZoomPhoneAudio);
        if (joinAudioButton != null) {
            joinAudioButton.setOnClickListener(this);
        }

        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        ZMTip zmTip = new ZMTip(hostContext);
        zmTip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        zmTip.setBorderColor(android.R.color.transparent);
        zmTip.addView(view);
        return zmTip;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The result is not handled inline; it is pushed as a named event, and
        // handlePermissionResult runs only when the receiver is a ZoomPhoneAudioTip.
        getNonNullEventTaskManagerOrThrowException().push(
                "ZoomPhoneAudioTipPermissionResult",
                new EventAction("ZoomPhoneAudioTipPermissionResult") {
                    @Override
                    public void run(IUIElement receiver) {
                        if (receiver instanceof ZoomPhoneAudioTip) {
                            ((ZoomPhoneAudioTip) receiver)
                                    .handlePermissionResult(requestCode, permissions, grantResults);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // Each resume refreshes the layout, so the tip reflects status changes made while it was
        // paused.
        super.onResume();
        updatePhoneAudioStatus();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }
}
