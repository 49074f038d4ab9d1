/*
 * Builds a ZMTip from the audio tip layout and handles all of its buttons in one onClick. Which
 * buttons show depends on my audio status in the current conference instance, read once when the
 * tip is built. Every action except mute dismisses the tip after starting its work, and mute is
 * left to the subclass, which can read audioMuted. The anchor view's id comes from the fragment
 * arguments.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

/**
 * The audio tip (zm_audio_tip) anchored to the audio button: VoIP connect and disconnect, mute,
 * switching the audio source, and the phone options. Subclasses say how muting is done.
 */
public abstract class BaseBottomSheetDialog extends BaseTipFragment implements View.OnClickListener {
    /** My mute state when the tip was built. */
    protected boolean audioMuted;
    /**
     * Set in onCreateTip; onClick compares the clicked view against its buttons.
     */
    private AudioTipLayoutBinding binding;

    protected abstract void onClickBtnMute();

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        binding = AudioTipLayoutBinding.inflate(inflater, null, false);
        int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
        ConfAppProtos.CmmAudioStatus status = MeetingCommonUtils.getMyAudioStatus(instType);
        // Without a status the type is taken as 2 and the mute state as false. Type 2 hides the
        // mute button and shows call via VoIP. Type 0 instead shows the disconnect and audio
        // source buttons and hides call via VoIP.
        long audioType = status == null ? 2L : status.getAudiotype();
        audioMuted = status != null && status.getIsMuted();
        binding.btnCallViaVoIP.setVisibility(audioType == 0L ? View.GONE : View.VISIBLE);
        binding.btnDisconnectVoIP.setVisibility(audioType == 0L ? View.VISIBLE : View.GONE);
        binding.btnSwitchAudioSource.setVisibility(audioType == 0L ? View.VISIBLE : View.GONE);
        binding.btnMutePhone.setVisibility(audioType == 2L ? View.GONE : View.VISIBLE);
        // The label offers the opposite of the current state, so a muted user sees "unmute".
        binding.btnMutePhone.setText(audioMuted ? R.string.zm_btn_unmute : R.string.zm_btn_mute_61381);
        binding.progressCallVoIP.setVisibility(View.GONE);
        // One listener serves all six buttons, and onClick tells them apart by identity.
        for (View v : new View[]{binding.btnCallMe, binding.btnCallViaVoIP, binding.btnDialIn,
                binding.btnDisconnectVoIP, binding.btnMutePhone, binding.btnSwitchAudioSource}) {
            v.setOnClickListener(this);
        }
        ZMTip tip = new ZMTip(context);
        tip.addView(binding.getRoot());
        Bundle args = getArguments();
        Activity activity = getActivity();
        if (args != null && activity != null && !ContextUtil.shouldSkipAnchor(context)) {
            // The arguments are parsed as PollingMessageArgs using the fragment tag, with null
            // turned into a safe string. If no view has that id, the tip is left unanchored.
            View anchor = activity.findViewById(PollingMessageArgs.fromBundle(args, StringUtils.safeString(getTag())).getAnchor());
            if (anchor != null) {
                tip.setAnchor(anchor, 3);
            }
        }
        return tip;
    }

    @Override
    public void onClick(View v) {
        int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
        // Mute returns before the dismiss below, so the tip stays open and the subclass decides
        // what follows.
        if (v == binding.btnMutePhone) {
            onClickBtnMute();
            return;
        }
        if (v == binding.btnCallViaVoIP) {
            // The spinner shows only until the dismiss below removes the tip.
            binding.progressCallVoIP.setVisibility(View.VISIBLE);
            AudioStatusMgr.getInstance().connectVoIP(instType);
        } else if (v == binding.btnDisconnectVoIP) {
            AudioStatusMgr.getInstance().disconnectAudio();
        } else if (v == binding.btnSwitchAudioSource) {
            AudioStatusMgr.getInstance().toggleLoudSpeaker(requireContext());
        } else {
            // Call me and dial in both reach this branch and open the audio options from the view
            // model. If there is no model, nothing opens.
            AudioConfPipModel model = (AudioConfPipModel) ConfViewModelMgr.getInstance()
                    .getViewModel(getActivity(), AudioConfViewModel.class.getName());
            if (model != null) {
                model.showAudioOptions();
            }
        }
        // Reached by every button except mute, so the tip closes whether or not the action
        // succeeds.
        dismiss();
    }
}
