package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SignupActivity;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The age check before sign-up as a dialog over the current screen (ActivityLaunchTask shows it
 * when it has no value to start from): a birth date, then sign-up with it, or cancel.
 */
public class ConfirmAgeDialog extends DialogFragment {

    public static void show(FragmentManager fragmentManager) {
        // The class name is the fragment tag, so a FragmentManager lookup by that name finds the
        // dialog.
        new ConfirmAgeDialog().show(fragmentManager, ConfirmAgeDialog.class.getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ConfirmAgeBinding binding = ConfirmAgeBinding.inflate(inflater, container, false);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnSignupContinue.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof ZMActivity) {
                // The birth date goes on as the raw typed text. Without a ZMActivity host nothing
                // starts, but the dialog still closes.
                SignupActivity.startSignup((ZMActivity) activity,
                        binding.txtBirthEditText.getText().toString(), false);
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
