package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The sign-in screens' own login options (SSO, email, Google, Facebook). The sign-in service
 * can't be reached from here, so every attempt is refused with an alert and no user is signed in.
 */
public class SsoCallback extends BaseWebLoginHandler implements SsoCallbackImpl {

    /**
     * Nothing is set up here, so uninitialize has nothing to release.
     */
    public void initialize() {
    }

    public void uninitialize() {
    }

    /** Opens the SSO screen, where the company domain or email is entered. */
    public void startSsoLogin() {
        // Without an attached activity the SSO screen is not opened and nothing is shown.
        ZMActivity activity = getActivity();
        if (activity != null) {
            SsoLoginFragment.show(activity.getSupportFragmentManager(), false);
        }
    }

    @Override
    public void loadSsoUrl(String url) {
        // The URL is never opened; every SSO attempt ends with the login-failed alert.
        showAlert(R.string.zm_alert_login_failed);
    }

    public void submitEmail(String email) {
        showAlert(R.string.zm_alert_login_failed);
    }

    public void retry() {
        showAlert(R.string.zm_alert_login_failed);
    }

    public void loginWithGoogle() {
        showAlert(R.string.zm_alert_connect_google_failed_msg);
    }

    public void loginWithFacebook() {
        showAlert(R.string.zm_alert_connect_facebook_failed_msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onNetworkStateChanged(int netWorkDownSpeed) {
    }

    /**
     * Returning false from these handlers leaves status changes, auth events and activity results
     * unhandled here.
     */
    @Override
    public boolean handleStatusChange(long id, int status) {
        return false;
    }

    @Override
    public boolean handleEvent(AuthResult result) {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
