/*
 * Static helpers around sign-in. They start a password login through the login app from ZmPTApp,
 * turn login types and failure codes into string resources or text, read account details from the
 * current PTUserProfile, and move between activities once login state changes. Failure text is
 * built in layers: getLoginFailureMessage handles the codes it lists, and for any other code falls
 * back to getLoginErrorMessage, which reads the readable error from the login app, and then to a
 * generic string that embeds the code. loginFromWebLaunch finishes the other in-process activities
 * before it opens LoginActivity. The predicates at the end test an int against fixed sets of
 * values and keep no state.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.login.model.ReadableLoginError;
import com.belrozo.videobox.ptapp.AutoLogoffChecker;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LoginHelper {
    /**
     * Maps a login type to an alert string resource. Types 0 and 2 each get their own string; the
     * seven types 11, 21 to 24, 100 and 101 share one string; any other type yields 0, so callers
     * must treat 0 as "no message".
     */
    public static int getAlertMessageRes(int loginType) {
        int messageRes;
        switch (loginType) {
            case 0:
                messageRes = R.string.zm_alert_connect_facebook_failed_msg;
                break;
            case 2:
                messageRes = R.string.zm_alert_connect_google_failed_msg;
                break;
            case 11:
            case 21:
            case 22:
            case 23:
            case 24:
            case 100:
            case 101:
                messageRes = R.string.zm_alert_connect_zoomus_failed_msg;
                break;
            default:
                messageRes = 0;
        }

        return messageRes;
    }

    /**
     * Returns the int produced by the login app call unchanged; the password stays a byte array
     * the whole way, so no String copy of it is made here.
     */
    public static int loginWithPassword(String username, byte[] password, boolean secureKey,
                                        Boolean disableloginvanity) {

        // The phone route is chosen only when the whole username is eleven digits and the first
        // digit is 1, e.g. "13800000000". A value such as "12345", or anything with letters or
        // symbols, goes to loginZoom instead.
        if (StringPatternUtils.matchesPattern("^[1][\\d]{10}$", username)) {
            // The fixed first argument "86" is passed along with the number; disableloginvanity is
            // used only on the other branch.
            return ZmPTApp.getInstance().getLoginApp().loginWithPhonePasswd("86", username, password, secureKey);
        } else {
            return ZmPTApp.getInstance().getLoginApp().loginZoom(username, password, secureKey, disableloginvanity);
        }
    }

    /**
     * Get login error message
     */
    public static String getLoginErrorMessage(Context context) {
        // A null context gives an empty string, which getLoginFailureMessage treats as "no
        // readable error" and answers with its generic coded message.
        if (context == null) {
            return "";
        }
        ReadableLoginError loginError = ZmPTApp.getInstance().getLoginApp().getLoginReadableError();
        // The readable error counts as absent when it is null, has an empty description or has a
        // result of 0; all three cases return an empty string.
        if (loginError == null || StringUtils.isEmpty(loginError.desc) || loginError.result == 0) {
            return "";
        }
        // When the error carries a code, the description and the result number are formatted into
        // one template; otherwise the description alone is returned.
        if (loginError.hasErrorCode()) {
            return context.getString(R.string.zm_custom_login_error_msg_295075, loginError.desc, loginError.result);
        } else {
            return loginError.desc;
        }
    }

    /**
     * Turns a failure code into user-facing text. The long code is cast to int for matching, while
     * the generic fallback at the end formats the original long value. The context must not be
     * null: every branch reads resources from it.
     */
    public static String getLoginFailureMessage(Context context, long loginFailure, int loginType) {
        switch ((int) loginFailure) {
            case 1006:
                return context.getResources().getString(R.string.zm_alert_auth_token_failed_msg);
            case 1019:
                return context.getResources().getString(R.string.zm_alert_account_locked);
            case 1049:
                return context.getResources().getString(R.string.zm_alert_auth_device_not_approved_180209);
            case 2006:
                return context.getString(R.string.zm_rc_alert_meetings_feature_is_not_enabled);
            case 2029:
                return context.getResources().getString(R.string.zm_alert_disable_signed_in_142165);
            case 1041:
                return context.getResources().getString(R.string.zm_input_illegal_sign_in_msg_148333);
            case 1042:
                // Code 1042 depends on the login type as well, e.g. 1042 with type 21 returns the
                // type-21 string from signUpDisabledMsg.
                return signUpDisabledMsg(context, loginType);
            case 2025:
            case 2026:
                return context.getResources().getString(R.string.zm_alert_login_disable_19086);
            case 1003:
                return context.getResources().getString(R.string.zm_alert_account_inactive_or_locked_126436);

            case 1000:
            case 1001:
            case 1002:
                // Codes 1000 to 1002 share one outcome per login type: type 11 gets its own
                // string, and every other type gets the common authentication-failure string.
                switch (loginType) {
                    case 11:
                        return context.getResources().getString(R.string.zm_alert_auth_zoom_phone_failed_msg_137212);
                    default:
                        return context.getResources().getString(R.string.zm_alert_auth_zoom_failed_msg);
                }

            default:
                // Unlisted codes prefer the server's readable error. Only when that is empty is
                // the code itself shown, e.g. 5000 becomes the generic template filled with 5000.
                String msg = getLoginErrorMessage(context);
                if (StringUtils.isEmpty(msg)) {
                    return context.getResources().getString(R.string.zm_alert_auth_error_code_msg, loginFailure);
                } else {
                    return msg;
                }
        }
    }

    /**
     * Finishes every activity in the in-process stack except null entries and those whose class is
     * the one returned by MeetingUiHelper.getConfActivityImplClass2(). The walk runs from the last
     * index down to 0, and it is skipped entirely when the count is 0 or negative.
     */
    private static void finishOtherActivities() {
        int count = ZMActivity.getInProcessActivityCountInStack();
        if (count <= 0) {
            return;
        }
        for (int i = count - 1; i >= 0; i--) {
            Activity activity = ZMActivity.getInProcessActivityInStackAt(i);
            if ((activity != null && activity.getClass() == MeetingUiHelper.getConfActivityImplClass2())
                    || activity == null) {
                continue;
            }
            activity.finish();
        }
    }

    /**
     * Picks the sign-up-disabled text for code 1042. Types 11, 21 and 23 each have a dedicated
     * string; every other type, including 22 and 24, falls back to the same feature-not-enabled
     * string that code 2006 uses.
     */
    private static String signUpDisabledMsg(Context context, int loginType) {
        switch (loginType) {
            case 11:
                return context.getResources().getString(R.string.zm_alert_disable_sign_up_sms_block_154471);
            case 21:
                return context.getResources().getString(R.string.zm_alert_disable_sign_up_wechat_block_154471);
            case 23:
                return context.getResources().getString(R.string.zm_alert_disable_sign_up_alipay_block_154471);
            default:
                return context.getString(R.string.zm_rc_alert_meetings_feature_is_not_enabled);
        }
    }

    /**
     * A null context is ignored silently. A context that is not a ZMActivity is reported through
     * ErrorReporter as a ClassCastException and then ignored, so nothing is thrown to the caller.
     */
    public static void showImActivityForContext(Context context, boolean autoLogin) {
        if (context == null) {
            return;
        }
        if (!(context instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("ZmLoginHelper-> showIMActivityForContext: " + context));
            return;
        }

        showImActivity((ZMActivity) context, autoLogin);
    }

    /**
     * Follows the same null and type guards as showImActivityForContext. It then opens the IM
     * activity for the given meeting number and closes the current activity.
     */
    public static void showImActivityForCheckin(Context context, boolean autoLogin, String meetingNo) {
        if (context == null) {
            return;
        }
        if (!(context instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("ZmLoginHelper-> showIMActivityForCheckin: " + context));
            return;
        }

        ZMActivity activity = (ZMActivity) context;
        IMActivity.showForCheckin(activity, meetingNo);
        activity.finish();
        // The slide animation is set right after finish so that it applies to this exit and to the
        // IM activity's entrance.
        activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    /**
     * ImLaunchPreparer.prepare runs before either launch variant. The caller's activity is always
     * finished afterwards, so the IM activity replaces it in the back stack.
     */
    private static void showImActivity(ZMActivity activity, boolean autoLogin) {
        ImLaunchPreparer.prepare(activity);

        if (autoLogin) {
            IMActivity.showWithAutoLogin(activity);
        } else {
            IMActivity.show(activity);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    /**
     * Builds the auto-logoff info for a web-launched login. It sets type 4 and copies the SSO
     * vanity URL and SNS type from the launch parameter, then clears the other activities and
     * opens LoginActivity from the global application context.
     */
    public static void loginFromWebLaunch(PTAppProtos.WebLaunchedToLoginParam param) {
        AutoLogoffChecker.AutoLogoffInfo info = new AutoLogoffChecker.AutoLogoffInfo();
        info.type = 4;
        info.ssoVanityURL = param.getSsoVanityURL();
        info.snsType = param.getSnsType();
        LoginHelper.finishOtherActivities();
        LoginActivity.show(VideoBoxApplication.getGlobalContext(), false, info);

    }

    /**
     * Returns null for a null or empty field. Otherwise it copies the characters straight from the
     * editable into a char array, without calling toString, and converts them with
     * StringUtils.toBytes.
     */
    public static byte[] readPassword(EditText editText) {
        if (editText == null || editText.length() == 0) {
            return null;
        }

        char[] buffer = new char[editText.length()];
        editText.getText().getChars(0, editText.length(), buffer, 0);
        return StringUtils.toBytes(buffer);
    }

    public static String getAccountName(int loginAction) {
        PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
        if (userProfile == null) {
            return "";
        }

        // Actions 21, 22 and 23 read the external account name; every other action reads the
        // email. A null result becomes an empty string.
        String accountName = loginAction != 23
                && loginAction != 21
                && loginAction != 22
                ? userProfile.getEmail()
                : userProfile.getExternalAccountName();

        return StringUtils.nullToEmpty(accountName);
    }

    /**
     * Finishes the LoginActivity if it is running
     */
    public static void finishLoginActivity() {
        // The activity is looked up by class name; the instanceof test also rejects null, so a
        // missing activity is a no-op.
        Activity activity = ZMActivity.getActivity(LoginActivity.class.getName());
        if (activity instanceof LoginActivity) {
            activity.finish();
        }
    }

    /**
     * Returns the current profile's phone number, or an empty string when there is no profile or
     * no number.
     */
    public static String getLoginPhone() {
        PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
        if (userProfile == null) {
            return "";
        }

        String accountPhone = userProfile.getPhoneNumber();

        return StringUtils.nullToEmpty(accountPhone);
    }

    /**
     * Reuses getAccountName, so it shares that method's choice between email and external name.
     * Empty names stay empty.
     */
    public static String getLoginAccount(int loginAction) {
        String email = getAccountName(loginAction);
        if (email.isEmpty()) {
            return "";
        }

        // Actions 21 to 23 return the external account name as it is; only email-based accounts go
        // through the setting helper's transform.
        if (loginAction == 23
                || loginAction == 21
                || loginAction == 22) {
            return email;
        }

        PTSettingHelper settingHelper = SettingHelperAccess.getSettingHelper2();
        // Without a setting helper the result is empty, not the untransformed email.
        if (settingHelper == null) {
            return "";
        }

        if (!settingHelper.shouldTransformAccount()) {
            return email;
        }

        // The transformed value replaces the email; a null transform result becomes an empty
        // string.
        String loginAccount = settingHelper.transformAccount(email);
        return StringUtils.nullToEmpty(loginAccount);
    }

    public static boolean isFeatureEnabled() {
        return RegionUtils.isChinaRegion(VideoBoxApplication.getNonNullInstance());
    }

    public static boolean isSignUpType(int loginType) {
        return loginType == 11
                || loginType == 22
                || loginType == 21
                || loginType == 23
                || loginType == 24;
    }

    public static boolean isMeetingRunning() {
        // Both checks must hold: an active call, and the application reporting that its conference
        // process is running.
        return CallStateUtil.hasActiveCall2() && VideoBoxApplication.getNonNullInstance().isConfProcessRunning();
    }

    /**
     * Uses the same three values, 21 to 23, that getAccountName and getLoginAccount treat as
     * external-account logins.
     */
    public static boolean isThirdPartyLogin(int loginType) {
        return loginType == 22 || loginType == 21 || loginType == 23;
    }

    /**
     * Accepts the nine types 0, 2, 11, 21 to 24, 100 and 101; these are the same values that
     * getAlertMessageRes maps to a non-zero resource.
     */
    public static boolean isSupportedLoginType(int loginType) {
        return loginType == 100
                || loginType == 0
                || loginType == 2
                || loginType == 101
                || loginType == 11
                || loginType == 22
                || loginType == 21
                || loginType == 23
                || loginType == 24;
    }

    public static boolean isLoginRetryable(int loginType) {
        return loginType == 100
                || loginType == 101;
    }

    public static boolean isUnsupportedLoginType(int loginType) {
        return false;
    }

    /**
     * Accepts the same nine values as isSupportedLoginType plus 98.
     */
    public static boolean isKnownLoginError(int loginType) {
        return loginType == 0
                || loginType == 2
                || loginType == 11
                || loginType == 98
                || loginType == 100
                || loginType == 101
                || loginType == 21
                || loginType == 22
                || loginType == 23
                || loginType == 24;
    }

    /**
     * Tests the same nine values as isSupportedLoginType, here read as a login status.
     */
    public static boolean isFailedLoginStatus(int loginStatus) {
        return loginStatus == 0
                || loginStatus == 2
                || loginStatus == 11
                || loginStatus == 100
                || loginStatus == 101
                || loginStatus == 21
                || loginStatus == 22
                || loginStatus == 23
                || loginStatus == 24;
    }

    /**
     * Accepts the supported set without 0, 2 and 101, leaving 100, 11 and 21 to 24.
     */
    public static boolean isAccountBlocked(int loginType) {
        return loginType == 100
                || loginType == 11
                || loginType == 22
                || loginType == 21
                || loginType == 23
                || loginType == 24;
    }
}
