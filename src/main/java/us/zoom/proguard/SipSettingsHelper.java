package us.zoom.proguard;

import us.zoom.libtools.storage.PreferenceUtil;

/** The phone settings that choose how a number is called. */
public class SipSettingsHelper {
    private static final String KEY_SYSTEM_DIALER_PREFERRED = "sip_system_dialer_preferred";

    /** The user prefers the device's own dialer to calling through the app (off unless set). */
    public static boolean isSystemDialerPreferred() {
        // Read on every call, so a changed preference applies to the next number dialed.
        return PreferenceUtil.readBooleanValue(KEY_SYSTEM_DIALER_PREFERRED, false);
    }
}
