package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import us.zoom.proguard.SignupFragment;
import us.zoom.uicommon.activity.ZMActivity;

/** The screen that hosts signing up for an account (its fragments, such as single sign-on). */
public class SignupActivity extends ZMActivity {
    /** Opens sign-up with the confirmed birth date and the subscription choice. */
    public static void startSignup(ZMActivity activity, String birth, boolean subscription) {
        activity.startActivity(new Intent(activity, SignupActivity.class).putExtra("birth", birth)
                .putExtra("subscription", subscription));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation; on recreation the fragment is restored. A missing
        // "subscription" extra counts as false, and a missing birth date is passed on as null.
        if (savedInstanceState == null) {
            SignupFragment.show30(this, getIntent().getStringExtra("birth"),
                    getIntent().getBooleanExtra("subscription", false));
        }
    }
}
