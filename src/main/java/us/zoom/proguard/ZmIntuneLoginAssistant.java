/*
 * Bridges the intunelib login library to the app's login flow by supplying the application
 * context, forwarding tokens to the login app and reacting to token verification.
 * verifyIntuneToken starts verification with the token from MSALUtil;
 * handleIntuneTokenVerification then takes the result code and the token and decides between an
 * error alert, a third-party binding login or a direct token login. onLoginInterrupted backs out
 * of LoginActivity when it is in front.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ZmIntuneTokenVerificationResult;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.intunelib.IIntuneLoginAssistant;
import us.zoom.intunelib.MSALUtil;
import us.zoom.thirdparty.login.LoginType;
import us.zoom.thirdparty.login.ThirdPartyLoginFactory;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmIntuneLoginAssistant implements IIntuneLoginAssistant {
    private static final String TAG = "ZmIntuneLoginAssistant";

    public Context getGlobalContext() {
        // Returns the application instance, so the library gets a context that outlives any single
        // activity.
        return VideoBoxApplication.getNonNullInstance();
    }

    /**
     * A nonzero result stops with an error alert showing that code; otherwise the stored
     * verification result is checked in order: invalid user gives a login-failed alert, an unbound
     * user with a bind URL starts the third-party login, and all other cases fall through to a
     * token login.
     */
    public void handleIntuneTokenVerification(ZMActivity aCtivity, String intuneToken, long result) {
        if (result != 0) {
            ZMLog.d("ZmIntuneLoginAssistant", "result != SBWebServiceErrorCode.SB_ERROR_SUCCESS", new Object[0]);
            ZMAlertHelper.showAlert(aCtivity, aCtivity.getResources().getString(R.string.zm_alert_auth_error_code_msg, new Object[]{Long.valueOf(result)}));
            return;
        }
        ZmIntuneTokenVerificationResult res = ZmPTApp.getInstance().getLoginApp().getIntuneTokenVerificationResult();
        if (!res.isUserValid()) {
            ZMLog.d("ZmIntuneLoginAssistant", "!res.isUserValid()", new Object[0]);
            ZMAlertHelper.showAlert(aCtivity, aCtivity.getResources().getString(R.string.zm_alert_login_failed));
            return;
        }
        // An unbound user whose bind URL is empty is not stopped here; control falls through to
        // the token login below.
        if (!res.isUserBound()) {
            String bindUrl = res.getBindUrl();
            if (!bindUrl.isEmpty()) {
                // Returns right after starting the third-party login, so loginMicrosoftWithToken
                // is not also called for this user.
                ThirdPartyLoginFactory.build(LoginType.Intune, ThirdPartyLoginFactory.buildIntuneBundle(bindUrl)).login(aCtivity, ActivityLoginHelper.getLoginOption((Context) aCtivity));
                return;
            }
        }
        // An empty token ends the method without any login call or alert.
        if (!intuneToken.isEmpty()) {
            ZMLog.d("ZmIntuneLoginAssistant", "loginMicrosoftWithToken", new Object[0]);
            ZmPTApp.getInstance().getLoginApp().loginMicrosoftWithToken(intuneToken);
        }
    }

    public void loginMicrosoftWithToken(String token) {
        ZmPTApp.getInstance().getLoginApp().loginMicrosoftWithToken(token);
    }

    public void onLoginInterrupted() {
        // When no activity is in front or the front one is not a LoginActivity, the instanceof
        // test fails and nothing happens.
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity instanceof LoginActivity) {
            activity.onBackPressed();
        }
    }

    public void verifyIntuneToken() {
        // The token comes from MSALUtil at call time, and the value returned by verifyIntuneToken
        // is only written to the log, not acted on here.
        ZMLog.d("ZmIntuneLoginAssistant", "onTokenReady(), verifyIntuneToken: ret = [" + ZmPTApp.getInstance().getLoginApp().verifyIntuneToken(MSALUtil.getToken(), "ZoomIntuneLoginRequest") + "]", new Object[0]);
    }
}
