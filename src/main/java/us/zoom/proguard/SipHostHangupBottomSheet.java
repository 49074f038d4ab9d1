/*
 * Shows a bottom sheet with a leave button for one SIP call, whose id is passed through the
 * fragment arguments. onViewCreated reads the id, wires the button and starts listening to the
 * call manager; onDestroyView stops listening. Call events close the sheet when the tracked call
 * ends, a new call appears, or the call is gone or out of conference. The leave button hangs up,
 * then closes.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SipHostHangupBottomSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {

    private static final String TAG = "SipHostHangupBottomSheet";

    private static final String KEY_CALL_ID = "call_id";

    /**
     * Null until onViewCreated reads the arguments. Every later lookup and the terminate
     * comparison use it.
     */
    private String callId;

    private SIPCallEventListenerUI.ISIPCallEventListener callEventListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
        @Override
        public void OnCallRemoteMergerEvent(String callID, int type,
                                            PhoneProtos.CmmSIPCallRemoteMemberProto remoteMember,
                                            int phoneResponse) {
            super.OnCallRemoteMergerEvent(callID, type, remoteMember, phoneResponse);
            dismissIfCallEnded();
        }

        @Override
        public void OnCallTerminate(String callID, int reason) {
            super.OnCallTerminate(callID, reason);
            // A termination of another call closes the sheet only if the tracked call is gone or
            // no longer in a conference.
            if (callID != null && callID.equals(callId)) {
                dismiss(getFragmentManager());
            } else {
                dismissIfCallEnded();
            }
        }

        @Override
        public void OnNewCallGenerate(String callID, int status) {
            super.OnNewCallGenerate(callID, status);
            // Any new call closes the sheet, whatever its id.
            dismiss(getFragmentManager());
        }
    };

    public static void show(@NonNull ZMActivity activity, @NonNull String callId) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // TAG is also the fragment tag, so show and dismiss find the sheet by the same name.
        if (shouldShow(manager, TAG, null)) {
            SipHostHangupBottomSheet fragment = new SipHostHangupBottomSheet();
            Bundle args = new Bundle();
            args.putString(KEY_CALL_ID, callId);
            fragment.setArguments(args);
            fragment.showNow(manager, TAG);
        }
    }

    private void dismissIfCallEnded() {
        CmmSIPCallItem call = CmmSIPCallManager.getInstance().getCallItem(callId);
        if (call == null || !call.isInConference()) {
            dismiss(getFragmentManager());
        }
    }

    private void leaveCall() {
        CmmSIPCallItem call = CmmSIPCallManager.getInstance().getCallItem(callId);
        if (call != null) {
            // In a conference with role 0 the call is hung up with reason 18 instead of a plain
            // hangup. When the call is already gone, only the sheet is closed.
            if (call.isInConference() && call.getConferenceRole() == 0) {
                CmmSIPCallManager.getInstance().hangupCallWithReason(callId, 18);
            } else {
                CmmSIPCallManager.getInstance().hangupCall(callId);
            }
        }
        dismiss(getFragmentManager());
    }

    /**
     * Finds the sheet by TAG, so the call listener can close it without holding a reference.
     */
    public static boolean dismiss(FragmentManager manager) {
        return ZMBaseBottomSheetFragment.dismiss(manager, TAG);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnLeave) {
            leaveCall();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addListener at the end of onViewCreated, so call events stop reaching the
        // sheet once its view is destroyed.
        CmmSIPCallManager.getInstance().removeListener(callEventListener);
    }

    @Nullable
    @Override
    protected View onGetContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_sip_host_hangup_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Without arguments or a call id, the sheet closes before any listener is added.
        if (args == null) {
            dismiss(getFragmentManager());
            return;
        }

        callId = args.getString(KEY_CALL_ID);
        if (StringUtils.isEmptyOrNull(callId)) {
            dismiss(getFragmentManager());
            return;
        }

        Button btnLeave = view.findViewById(R.id.btnLeave);
        if (btnLeave != null) {
            btnLeave.setOnClickListener(this);
        }

        // Registered last, so the early returns above never leave a listener behind.
        CmmSIPCallManager.getInstance().addListener(callEventListener);
    }
}
