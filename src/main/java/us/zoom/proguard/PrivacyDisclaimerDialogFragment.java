/*
 * Shows a disclaimer dialog whose CustomizeInfo, passed in the arguments, decides which disclaimer
 * it is. The Cancel and Agree buttons go through onDisagree and onAgree. These report the choice
 * to the login app or to the default conference instance according to the info's type, and then
 * the hosting activity is finished. show adds a new instance only when ZMDialogFragment.shouldShow
 * allows it for the same arguments.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.internal.impl.ZoomSdkManager;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * customizeInfo is inherited from DisclaimerDialogFragment. Both handlers read its type and do
 * nothing while it is null.
 */
public class PrivacyDisclaimerDialogFragment extends DisclaimerDialogFragment {

    /**
     * Type 1 is the login disclaimer and type 2 is the join-meeting disclaimer. Any other type, or
     * a null customizeInfo, does nothing.
     */
    private void onAgree() {
        if (customizeInfo != null) {
            switch (customizeInfo.type) {
                case 1:
                    ZmPTApp.getInstance().getLoginApp().userAgreeLoginDisclaimer();
                    // Agreeing records the choice with the login app first, then clears the login
                    // disclaimer confirm flag in PTUI.
                    PTUI.getInstance().ClearLoginDisclaimerConfirmFlag();
                    break;
                case 2:
                    ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinMeetingDisclaimer(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void onDisagree() {
        if (customizeInfo != null) {
            switch (customizeInfo.type) {
                case 1:
                    ZmPTApp.getInstance().getLoginApp().userDisagreeLoginDisclaimer();
                    // Reports to the SDK login listener with result code 11 after the user
                    // declines the login disclaimer.
                    ZoomSdkManager.getInstance().notifyLoginResult(11L);
                    break;
                case 2:
                    ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinMeetingDisclaimer(false);
                    // Declining the join disclaimer records the refusal first and then leaves the
                    // meeting.
                    ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
                    break;
                default:
                    break;
            }
        }
    }

    public static void show(ZMActivity activity, CustomizeInfo customizeInfo) {
        Bundle args = new Bundle();
        // The info is stored under the key "Listener". It is passed to shouldShow as well, so the
        // check can compare it with any dialog already shown.
        args.putSerializable("Listener", customizeInfo);

        FragmentManager fm = activity.getSupportFragmentManager();
        // If shouldShow refuses, no fragment is created and the bundle is dropped.
        if (!ZMDialogFragment.shouldShow(fm, PrivacyDisclaimerDialogFragment.class.getName(), args)) {
            return;
        }

        PrivacyDisclaimerDialogFragment disclaimerDialogFragment = new PrivacyDisclaimerDialogFragment();
        disclaimerDialogFragment.setArguments(args);
        // Not cancelable, so the user must choose Agree or Cancel. Back and outside touches cannot
        // close the dialog without a decision.
        disclaimerDialogFragment.setCancelable(false);
        // showNow commits at once, so the fragment can be found under the tag as soon as this call
        // returns.
        disclaimerDialogFragment.showNow(fm, PrivacyDisclaimerDialogFragment.class.getName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Activity activity = getActivity();
        // Clicks on any other view do nothing and leave the activity open.
        if (id == R.id.btnCancel) {
            onDisagree();
            // The hosting activity is finished after either choice, once the decision has been
            // applied.
            if (activity != null)
                activity.finish();
        } else if (id == R.id.btnAgree) {
            onAgree();
            if (activity != null)
                activity.finish();
        }
    }
}
