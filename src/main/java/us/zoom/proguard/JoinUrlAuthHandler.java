/*
 * Turns an auth callback URI received by the join-by-URL screen into an AuthResult, then either
 * opens login or continues joining. The branch depends on the action type: 8 and 10 need a token,
 * 11 and 12 check the error and asToken, and any other type returns false. Each branch shows login
 * only when web sign-on is off, auto sign-in fails and the intent was not launched from history.
 * Most paths otherwise fall through to continueJoin.
 */
package us.zoom.proguard;

import android.net.Uri;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.ptapp.ZmPTApp;

public class JoinUrlAuthHandler {
    // 1048576 is Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    public static boolean handleAuthUri(JoinByURLActivity joinByURLActivity, int i, Uri data) {
        if (!InstanceHolder.getInstance().isEnabled()) {
            return false;
        }
        AuthResult authResult = new AuthResult();
        authResult.setActionType(i);
        authResult.setUrl(data.toString());
        if (i == 8) {
            authResult.setToken(data.getQueryParameter("token"));
            authResult.setErrorNo(data.getQueryParameter("errorno"));
            authResult.setErrorMsg(data.getQueryParameter("errormsg"));
            // A non-empty back parameter skips the login check and goes straight to continueJoin.
            String queryParameter = data.getQueryParameter("back");
            if (StringUtils.isEmptyOrNull(authResult.getToken()) && StringUtils.isEmptyOrNull(authResult.getAsToken())) {
                return true;
            }
            int flag = joinByURLActivity.getIntent().getFlags();
            // Order matters in this check: autoSignin(true) runs only when web sign-on is off, and
            // the history flag is tested last.
            if (StringUtils.isEmptyOrNull(queryParameter) && !WebSignInChecker.isWebSignedOn2() && !ZmPTApp.getInstance().getLoginApp().autoSignin(true) && (flag & 1048576) == 0) {
                LoginActivity.showForAuthUI(joinByURLActivity, authResult);
                return false;
            }
        } else if (i != 10) {
            if (i == 12) {
                authResult.setToken(data.getQueryParameter("token"));
                authResult.setAsToken(data.getQueryParameter("asToken"));
                authResult.setErrorNo(data.getQueryParameter("errorno"));
                authResult.setErrorMsg(data.getQueryParameter("errormsg"));
                // Returns true only when there is no error and no asToken; an error, even without
                // asToken, moves on to login or join.
                if (!authResult.hasError() && StringUtils.isEmptyOrNull(authResult.getAsToken())) {
                    return true;
                }
                int flag3 = joinByURLActivity.getIntent().getFlags();
                if (!WebSignInChecker.isWebSignedOn2() && !ZmPTApp.getInstance().getLoginApp().autoSignin(true) && (flag3 & 1048576) == 0) {
                    return LoginActivity.showForAuthUI(joinByURLActivity, authResult);
                }
            } else {
                if (i != 11) {
                    return false;
                }
                authResult.setToken(data.getQueryParameter("token"));
                authResult.setAsToken(data.getQueryParameter("asToken"));
                authResult.setErrorNo(data.getQueryParameter("errorno"));
                authResult.setErrorMsg(data.getQueryParameter("errormsg"));
                if (!authResult.hasError() && StringUtils.isEmptyOrNull(authResult.getAsToken())) {
                    return true;
                }
                int flag2 = joinByURLActivity.getIntent().getFlags();
                if (!WebSignInChecker.isWebSignedOn2() && !ZmPTApp.getInstance().getLoginApp().autoSignin(true) && (flag2 & 1048576) == 0) {
                    return LoginActivity.showForAuthUI(joinByURLActivity, authResult);
                }
                // Only type 11 hands an existing web sign-on to the activity instead of continuing
                // the join.
                if (WebSignInChecker.isWebSignedOn2()) {
                    joinByURLActivity.onWebSignedOn();
                    return false;
                }
            }
        } else {
            authResult.setToken(data.getQueryParameter("token"));
            authResult.setErrorNo(data.getQueryParameter("errorno"));
            authResult.setErrorMsg(data.getQueryParameter("errormsg"));
            // Type 10 also records the expire value.
            authResult.setExpire(data.getQueryParameter("expire"));
            if (StringUtils.isEmptyOrNull(authResult.getToken()) && StringUtils.isEmptyOrNull(authResult.getAsToken())) {
                return true;
            }
            int flag4 = joinByURLActivity.getIntent().getFlags();
            if (!WebSignInChecker.isWebSignedOn2() && !ZmPTApp.getInstance().getLoginApp().autoSignin(true) && (flag4 & 1048576) == 0) {
                LoginActivity.showForAuthUI(joinByURLActivity, authResult);
                return false;
            }
        }
        joinByURLActivity.continueJoin();
        return false;
    }
}
