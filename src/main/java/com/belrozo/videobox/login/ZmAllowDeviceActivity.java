/*
 * Hosts AllowDeviceFragment over the whole content area and exposes the verify target from the
 * starting intent, read as an empty string when the extra is missing.
 */
package com.belrozo.videobox.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import us.zoom.proguard.AllowDeviceFragment;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The "allow this device" sign-in step: it hosts AllowDeviceFragment, which waits for the user to
 * approve the sign-in elsewhere or moves on to the one-time passcode sent to the verify target.
 */
public class ZmAllowDeviceActivity extends ZMActivity {
    /**
     * The same key as ZmOTPLoginActivity, so one intent extra names the target for either screen.
     */
    public static final String EXTRA_VERIFY_TARGET = ZmOTPLoginActivity.EXTRA_VERIFY_TARGET;

    /** The phone number or address the passcode goes to. */
    public String getVerifyTarget() {
        String target = getIntent().getStringExtra(EXTRA_VERIFY_TARGET);
        return target == null ? "" : target;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new AllowDeviceFragment(), AllowDeviceFragment.class.getName()).commit();
        }
    }
}
