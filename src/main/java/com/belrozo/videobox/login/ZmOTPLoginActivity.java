/*
 * Starts and hosts the passcode screen. show puts the verify target into the intent, onCreate adds
 * OtpLoginFragment over the whole content area, and getVerifyTarget reads the target back, giving
 * an empty string when the extra is missing.
 */
package com.belrozo.videobox.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.OtpLoginFragment;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The one-time-passcode sign-in screen: it hosts OtpLoginFragment, which asks for the code sent to
 * the verify target (the phone number or address the intent names).
 */
public class ZmOTPLoginActivity extends ZMActivity {
    public static final String EXTRA_VERIFY_TARGET = "verify_target";

    /** Opens the passcode screen for the given verify target. */
    public static void show(Activity activity, String verifyTarget) {
        Intent intent = new Intent(activity, ZmOTPLoginActivity.class);
        // A null target is stored as null and is later read back as an empty string.
        intent.putExtra(EXTRA_VERIFY_TARGET, verifyTarget);
        activity.startActivity(intent);
    }

    public String getVerifyTarget() {
        String target = getIntent().getStringExtra(EXTRA_VERIFY_TARGET);
        return target == null ? "" : target;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when there is no saved state, because after recreation the fragment manager has
        // already restored the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new OtpLoginFragment(), OtpLoginFragment.class.getName()).commit();
        }
    }
}
