package us.zoom.proguard;

import android.content.Context;
import android.content.pm.PackageManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.storage.PreferenceUtil;

/**
 * The sign-in saved for fingerprint login: the encrypted user name and password and whether
 * fingerprint login is on, kept in preferences.
 */
public class LoginSession {
    private static final String KEY_ENABLED = "fingerprint_login_enabled";
    private static final String KEY_USER_NAME = "fingerprint_login_user_name";
    private static final String KEY_PASSWORD = "fingerprint_login_password";

    private boolean enabled;
    private String userName = "";
    private String password = "";

    /** The saved session; null when none was saved. */
    public static LoginSession getInstance() {
        // Only the user name key decides whether a session exists. A missing password reads as "",
        // and a missing flag reads as off.
        String userName = PreferenceUtil.readStringValue(KEY_USER_NAME, null);
        if (userName == null) {
            return null;
        }
        LoginSession session = new LoginSession();
        session.userName = userName;
        session.password = PreferenceUtil.readStringValue(KEY_PASSWORD, "");
        session.enabled = PreferenceUtil.readBooleanValue(KEY_ENABLED, false);
        return session;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void save() {
        // All three values are written on every save, so a later save overwrites earlier stored
        // values with the fields.
        PreferenceUtil.saveBooleanValue(KEY_ENABLED, enabled);
        PreferenceUtil.saveStringValue(KEY_USER_NAME, userName);
        PreferenceUtil.saveStringValue(KEY_PASSWORD, password);
    }

    /** Replaces the saved user name and password. */
    public void set(String userName, String password) {
        // There is no separate save for these two; the single save below also writes the current
        // enabled flag.
        setUserName(userName);
        setPassword(password);
        save();
    }

    /** Saves new credentials and turns fingerprint login on. */
    public void saveCredentials(String userName, String password) {
        // The flag is set before set(), so the save inside it stores fingerprint login as on.
        setEnabled(true);
        set(userName, password);
    }

    /** The screen is at least 600dp wide at its narrowest. */
    public boolean isLargeScreen() {
        Context context = ZmBaseApplication.getAppContext();
        // Without an app context, this reports false.
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The device has a hinge. */
    public boolean isFoldableDevice() {
        Context context = ZmBaseApplication.getAppContext();
        // This tests for the hinge angle sensor feature. Without an app context, it is false.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }
}
