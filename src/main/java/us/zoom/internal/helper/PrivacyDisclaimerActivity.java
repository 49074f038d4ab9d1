/*
 * Started by show with a CustomizeInfo extra, it opens PrivacyDisclaimerDialogFragment over
 * itself. Without that extra it finishes at once.
 */
package us.zoom.internal.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.confapp.CustomizeInfo;

import us.zoom.proguard.PrivacyDisclaimerDialogFragment;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Hosts the login or join-meeting disclaimer; the dialog applies the user's choice and finishes
 * this activity.
 */
public class PrivacyDisclaimerActivity extends ZMActivity {
    private static final String ARG_CUSTOMIZE_INFO = "customize_info";

    public static void show(Context context, CustomizeInfo customizeInfo) {
        Intent intent = new Intent(context, PrivacyDisclaimerActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(ARG_CUSTOMIZE_INFO, customizeInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomizeInfo customizeInfo = (CustomizeInfo) getIntent().getSerializableExtra(ARG_CUSTOMIZE_INFO);
        if (customizeInfo == null) {
            finish();
            return;
        }
        // On re-creation the fragment manager restores the dialog, so showing it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            PrivacyDisclaimerDialogFragment.show(this, customizeInfo);
        }
    }
}
