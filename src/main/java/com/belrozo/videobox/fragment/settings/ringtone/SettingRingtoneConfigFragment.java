/*
 * Shows the ringtone settings screen. The static opener starts it inside a SimpleActivity, and the
 * view built from the binding wires its back and close buttons to leave the screen.
 */
package com.belrozo.videobox.fragment.settings.ringtone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.RingtoneSettingsBinding;

/**
 * The ringtone settings screen: opened from the general settings (showAsActivity(fragment) on a phone, as a
 * dialog on a tablet); back and close leave it.
 */
public class SettingRingtoneConfigFragment extends ZMDialogFragment {

    public static void showAsActivity(Fragment parentFragment) {
        // The fragment is named by its class name so that SimpleActivity can create it; the empty
        // Bundle passes no arguments.
        SimpleActivity.show(parentFragment, SettingRingtoneConfigFragment.class.getName(), new Bundle(), 0, 3, false, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RingtoneSettingsBinding binding = RingtoneSettingsBinding.inflate(inflater, container, false);
        // Back and close take the same path, finishing the fragment with true.
        binding.backButton.setOnClickListener(v -> finishFragment(true));
        binding.closeButton.setOnClickListener(v -> finishFragment(true));
        return binding.getRoot();
    }
}
