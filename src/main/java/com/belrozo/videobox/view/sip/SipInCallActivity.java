package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.proguard.SipInCallBinding;
import us.zoom.uicommon.activity.ZMActivity;

/** The call screen (zm_sip_in_call): the call that the phone service holds, by its id. */
public class SipInCallActivity extends ZMActivity {
    /**
     * The intent extra that show writes and onCreate reads; both must use this key.
     */
    public static final String ARG_CALL_ID = "callId";

    public static void show(Context context, String callId) {
        Intent intent = new Intent(context, SipInCallActivity.class);
        intent.putExtra(ARG_CALL_ID, callId);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that isn't one, such as a service, requires a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SipInCallBinding binding = SipInCallBinding.inflate(getLayoutInflater());
        // Content is set before the lookup, so the screen has a layout even when it closes at
        // once.
        setContentView(binding.getRoot());
        String callId = getIntent().getStringExtra(ARG_CALL_ID);
        CmmSIPCallItem call = callId == null ? null : CmmSIPCallManager.getInstance().getCallItem(callId);
        // A missing id, or a call the manager no longer holds, closes the screen before any button
        // is wired.
        if (call == null) {
            finish();
            return;
        }
        binding.txtOneBuddyName.setText(call.getPeerNumber());
        binding.btnEndCall.setOnClickListener(v -> {
            // Hangs up by the id this screen was opened with, then closes without waiting for the
            // call to end.
            CmmSIPCallManager.getInstance().hangupCall(callId);
            finish();
        });
    }

    /** The call went on to the carrier's line: this screen has nothing more to show. */
    public void onSwitchedToCarrier() {
        finish();
    }

    /** The call's audio can go elsewhere than the phone only while a headset is connected. */
    public boolean canSwitchAudioSource() {
        HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
        // Either headset kind is enough; with neither connected this answers false.
        return headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn();
    }
}
