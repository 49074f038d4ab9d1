/*
 * Shows the four auto-connect choices with a check icon beside the stored one. A tap writes the
 * mode through SkinToneHelper first and then redraws the icons from the chosen value without
 * reading the store back. The binding exists only between onCreateView and onDestroyView, and
 * showMode checks for that.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.util.SkinToneHelper;

/**
 * The "auto-connect audio" setting: how audio connects on joining a meeting (0 off, 1 computer
 * audio, 2 call my phone, 3 chosen by the network, as AudioStatusMgr.tryAutoConnectAudio reads it).
 * A tap on an option stores it and moves the check mark.
 */
public class BaseAudioDialogFragment extends ZMDialogFragment {
    @Nullable
    private AutoConnectAudioBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = AutoConnectAudioBinding.inflate(inflater, container, false);
        binding.panelOff.setOnClickListener(v -> select(0));
        binding.panelInternet.setOnClickListener(v -> select(1));
        binding.panelCallMe.setOnClickListener(v -> select(2));
        binding.panelAutoSelect.setOnClickListener(v -> select(3));
        binding.btnBack.setOnClickListener(v -> dismiss());
        binding.btnClose.setOnClickListener(v -> dismiss());
        // The first check mark comes from the stored mode. A value outside 0 to 3 leaves every
        // icon hidden.
        showMode(SkinToneHelper.getAutoConnectAudioMode());
        return binding.getRoot();
    }

    /**
     * The store is written before the screen changes, so the choice is kept even if the view is
     * already gone.
     */
    private void select(int mode) {
        SkinToneHelper.setAutoConnectAudioMode(mode);
        showMode(mode);
    }

    private void showMode(int mode) {
        // Guards calls made after onDestroyView has cleared the binding.
        if (binding == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps each row the same size whether it is checked or not.
        binding.imgOff.setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.imgInternet.setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.imgCallMe.setVisibility(mode == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.imgAutoSelect.setVisibility(mode == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped before the base call, so the view tree is not held while the
        // fragment itself lives on.
        binding = null;
        super.onDestroyView();
    }
}
