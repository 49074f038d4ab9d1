package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The sign-in screens' third-party login options (WeChat, QQ, Alipay). The sign-in service can't
 * be reached from here, so every attempt is refused with an alert and no user is signed in.
 */
public class ThirdPartyLoginHelper extends BaseWebLoginHandler {

    /** A failed third-party sign-in has nothing of its own to undo: the caller logs out as usual. */
    public static boolean handleFailure(ZMActivity activity) {
        // False for every activity: nothing is handled here, so the caller goes on with its own
        // logout.
        return false;
    }

    /**
     * There is nothing to set up, tear down or pause, so these calls are empty.
     */
    public void initialize() {
    }

    public void uninitialize() {
    }

    public void pause() {
    }

    public void loginWithWeChat() {
        // Each login option only shows the failed-login alert.
        showAlert(R.string.zm_alert_login_failed);
    }

    public void loginWithQQ() {
        showAlert(R.string.zm_alert_login_failed);
    }

    public void loginWithAliPay() {
        showAlert(R.string.zm_alert_login_failed);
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

    @Override
    public boolean handleStatusChange(long id, int status) {
        // False for every status, event and result: this handler consumes none of them.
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
