/*
 * Asks for an encryption choice on behalf of a fragment. show passes the current choice and the
 * user id, onCreate gives them to E2EOptionFragment, and onOptionSelected returns the new choice
 * with RESULT_OK and closes.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.proguard.E2EOptionFragment;
import us.zoom.uicommon.activity.ZMActivity;

/** Hosts the encryption option screen; the chosen option goes back to the caller as the result. */
public class E2EOptionActivity extends ZMActivity {
    private static final String ARG_SELECT_E2E_TYPE = "ARG_SELECT_E2E_TYPE";
    private static final String ARG_USER_ID = "ARG_USER_ID";

    public static void show(Fragment fragment, int requestCode, boolean selectE2EType, String userId) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), E2EOptionActivity.class)
                .putExtra(ARG_SELECT_E2E_TYPE, selectE2EType).putExtra(ARG_USER_ID, userId), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A missing extra reads as false.
            E2EOptionFragment.show(this, getIntent().getBooleanExtra(ARG_SELECT_E2E_TYPE, false),
                    getIntent().getStringExtra(ARG_USER_ID));
        }
    }

    public void onOptionSelected(boolean selectE2E) {
        // The result uses the same key as the input, so the caller reads the boolean back under
        // ARG_SELECT_E2E_TYPE. Leaving by back sets no result, which Android delivers as
        // RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra(ARG_SELECT_E2E_TYPE, selectE2E));
        finish();
    }
}
