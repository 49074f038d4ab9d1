package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.ConfirmAgeBinding;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The age check before sign-up (ActivityLaunchTask opens it with the value to start from): the
 * user gives a birth date and continues to sign-up with it, or cancels.
 */
public class ConfirmAgeActivity extends ZMActivity {
    private static final String EXTRA_AGE_CONFIRM = "age_confirm";

    public static void show(ZMActivity activity, String ageConfirmValue) {
        activity.startActivity(new Intent(activity, ConfirmAgeActivity.class)
                .putExtra(EXTRA_AGE_CONFIRM, ageConfirmValue));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfirmAgeBinding binding = ConfirmAgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Prefills the caller's value; a null extra leaves the field empty.
        binding.txtBirthEditText.setText(getIntent().getStringExtra(EXTRA_AGE_CONFIRM));
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSignupContinue.setOnClickListener(v -> {
            // The field's text goes on as typed, unchecked. The screen finishes after starting
            // sign-up, so Back does not return to it.
            SignupActivity.startSignup(this, binding.txtBirthEditText.getText().toString(), false);
            finish();
        });
    }
}
