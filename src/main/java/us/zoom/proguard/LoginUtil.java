/*
 * Static helpers for signing out and for bringing up a login screen. The three logout methods each
 * call the login app's logout(0), finish activities found in the in-process activity stack, and
 * then open LoginActivity with either an AutoLogoffInfo or a prefilled name. The two methods that
 * take returnToConf also set the conference app's return-to-meeting flag before the login screen
 * opens. showRestrictedLoginError turns a restricted-login error code into a message and posts it
 * as a foreground task, using getRestrictedLoginDomainMessage for one of the codes. showLoginUi
 * chooses between LoginActivity and a class named in resources, which it opens by reflection.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;

import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.AutoLogoffChecker;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LoginUtil {

    private static final String TAG = "LoginUtil";

    /**
     * Returns null when the login app reports no restricted domain. Otherwise every "&" in the
     * domain list becomes ",", and the result is substituted into the localized message, so "a&b"
     * appears in the text as "a,b".
     */
    public static String getRestrictedLoginDomainMessage() {
        String domain = ZmPTApp.getInstance().getLoginApp().getFmtRestrictedLoginDomain();
        if (StringUtils.isEmpty(domain)) {
            return null;
        }

        domain = domain.replace("&", ",");

        String message = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_require_sign_with_company_message_129757);
        return String.format(message, domain);
    }


    public static void logoutWithError(int error) {
        // The info passed to LoginActivity carries type 3 and the caller's error code; no user
        // name is set on this path.
        AutoLogoffChecker.AutoLogoffInfo autoLogoffInfo = new AutoLogoffChecker.AutoLogoffInfo();
        autoLogoffInfo.type = 3;
        autoLogoffInfo.errorCode = error;
        // Logout runs before any activity is finished and before the login screen is opened.
        ZmPTApp.getInstance().getLoginApp().logout(0);
        int sz = ZMActivity.getInProcessActivityCountInStack();
        if (sz > 0) {
            // Walks the stack from the highest index down to 0 and finishes every non-null
            // activity except one whose class is exactly the class returned by
            // getConfActivityImplClass2; the != test means subclasses of that class are still
            // finished.
            for (int i = sz - 1; i >= 0; i--) {
                Activity other = ZMActivity.getInProcessActivityInStackAt(i);
                if (other == null || other.getClass() != MeetingUiHelper.getConfActivityImplClass2()) {
                    if (other != null) {
                        other.finish();
                    }
                }
            }
        }
        // The global context is used because the loop keeps no activity reference to launch from.
        LoginActivity.show(VideoBoxApplication.getGlobalContext(), false, autoLogoffInfo);
    }

    public static void logoutAndPrefillName(String prefillName, boolean returnToConf) {
        Activity nowFrontActivity = ZMActivity.getFrontActivity();
        // When the login screen is already in front, only logout runs: no activity is finished,
        // the prefill name is not applied and the return-to-meeting flag keeps its value.
        if (nowFrontActivity instanceof LoginActivity) {
            ZmPTApp.getInstance().getLoginApp().logout(0);
            return;
        }
        int sz = ZMActivity.getInProcessActivityCountInStack();
        if (sz > 0) {
            for (int i = sz - 1; i >= 0; i--) {
                Activity other = ZMActivity.getInProcessActivityInStackAt(i);
                // Every stacked activity except the front one is finished; the front one stays
                // alive so it can launch the login screen below.
                if (other != null && nowFrontActivity != other) {
                    other.finish();
                }
            }
        }
        ZmPTApp.getInstance().getLoginApp().logout(0);
        ZmPTApp.getInstance().getConfApp().setNeedToReturnToMeetingOnResume(returnToConf);
        if (nowFrontActivity != null) {
            // LoginActivity is started from the front activity before that activity is finished;
            // with no front activity the global context is used instead.
            LoginActivity.showWithPrefillName(nowFrontActivity, false, prefillName);
            nowFrontActivity.finish();
        } else {
            LoginActivity.showWithPrefillName(VideoBoxApplication.getGlobalContext(), false, prefillName);
        }
    }

    public static void logoutAndShowLogin(boolean saveUserName, boolean returnToConf) {
        AutoLogoffChecker.AutoLogoffInfo autoLogoffInfo = null;
        // autoLogoffInfo stays null when saveUserName is false. When it is true, the info is
        // created even if there is no saved account, and in that case userName is left unset.
        if (saveUserName) {
            PTAppProtos.ZoomAccount account = ZmPTApp.getInstance().getLoginApp().getSavedZoomAccount();
            autoLogoffInfo = new AutoLogoffChecker.AutoLogoffInfo();
            if (account != null) {
                autoLogoffInfo.userName = account.getUserName();
            }
        }
        Activity nowFrontActivity = ZMActivity.getFrontActivity();
        // Same early exit as in logoutAndPrefillName: with the login screen already in front, only
        // logout runs.
        if (nowFrontActivity instanceof LoginActivity) {
            ZmPTApp.getInstance().getLoginApp().logout(0);
            return;
        }
        int sz = ZMActivity.getInProcessActivityCountInStack();
        if (sz > 0) {
            for (int i = sz - 1; i >= 0; i--) {
                Activity other = ZMActivity.getInProcessActivityInStackAt(i);
                if (other != null && nowFrontActivity != other) {
                    other.finish();
                }
            }
        }
        ZmPTApp.getInstance().getLoginApp().logout(0);
        ZmPTApp.getInstance().getConfApp().setNeedToReturnToMeetingOnResume(returnToConf);
        if (nowFrontActivity != null) {
            // As in logoutAndPrefillName, the front activity launches LoginActivity and is then
            // finished.
            LoginActivity.show(nowFrontActivity, false, autoLogoffInfo);
            nowFrontActivity.finish();
        } else {
            LoginActivity.show(VideoBoxApplication.getGlobalContext(), false, autoLogoffInfo);
        }
    }

    /**
     * Returns true for codes 6001, 6002, 6003 and 6005, even when isAutoLogin suppresses the task.
     * Any other code returns false and posts nothing.
     */
    public static boolean showRestrictedLoginError(int error, boolean isAutoLogin) {
        ZMLog.i(TAG, "ShowRestrictedLoginErrorDlg error==" + error + " isAutoSignin==" + isAutoLogin);
        String content = "";
        boolean dispatched = false;
        switch (error) {
            case 6005:
                content = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_restricted_email_login_129757);
                dispatched = true;
                break;
            case 6002:
            case 6003:
                content = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_restricted_login_web_start_129757);
                dispatched = true;
                break;
            case 6001:
                // This can be null when no restricted domain is reported, and that value is handed
                // to the task as is.
                content = getRestrictedLoginDomainMessage();
                dispatched = true;
                break;
            default:
                break;
        }
        if (dispatched) {
            if (!isAutoLogin) {
                RestrictedLoginErrorTask task = new RestrictedLoginErrorTask(RestrictedLoginErrorTask.class.getName(), content);
                ForegroundTaskManager.getInstance().postTask(task);
            }
        }
        return dispatched;
    }

    // Invokes the static show(Context) method of the configured login activity class.
    private static boolean showLoginActivityByName(Context context, String fqName) {
        // Looks up a public static show(Context) on the named class and invokes it with a null
        // receiver. A missing class or method, a non-Boolean result, or a null result (which fails
        // on unboxing) all land in the catch. There the exception is reported if an
        // ExceptionReporter service is found, and the method returns false.
        try {
            return (Boolean) Class.forName(fqName).getMethod("show", Context.class).invoke(null, context);
        } catch (Exception e) {
            ExceptionReporter reporter = (ExceptionReporter) ErrorLogger.getService(TAG, e, null, new Object[0], ExceptionReporter.class);
            if (reporter != null) {
                reporter.report(Thread.currentThread(), e, "LoginUtil showLoginActivity");
            }
            return false;
        }
    }

    public static boolean showLoginUi(Context context, boolean returnToExistingActivityIfPresent) {
        // The resource flag defaults to true, so LoginActivity is used unless the flag is
        // configured as false.
        if (ResourcesUtils.getBoolean(context, R.bool.zm_config_use_zoom_login, true)) {
            return LoginActivity.show(context, returnToExistingActivityIfPresent);
        }
        String fQLoginActivityName = ResourcesUtils.getString(context, R.string.zm_config_login_activity);
        // An empty class name falls through to the error log and a false result.
        if (!StringUtils.isEmpty(fQLoginActivityName)) {
            return showLoginActivityByName(context, fQLoginActivityName);
        }
        ZMLog.e(TAG, "showLoginUI, either zm_config_use_zoom_login should be true or zm_config_login_activity should be configured in your resource file.");
        return false;
    }
}
