package us.zoom.proguard;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

import us.zoom.libtools.utils.ZmOsUtils;

/**
 * Infers the user's region from locale, SIM and network operator, and time zone.
 */
public class RegionUtils2 {
    private static String getSimOperator(@NonNull Context context) {
        // Telephony calls can throw on some devices, so every query falls back to null or false.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return null;
        try {
            return telephonyManager.getSimOperator();
        } catch (Exception exception) {
            return null;
        }
    }

    public static Locale getCurrentLocale() {
        // From Android N on, the DISPLAY category locale is used so the result follows the UI
        // language.
        if (ZmOsUtils.isAtLeastN())
            return Locale.getDefault(Locale.Category.DISPLAY);
        return Locale.getDefault();
    }

    private static boolean isEmptyOperator(String operator) {
        if (operator == null)
            return true;
        // Operator strings containing "null" in any case count as empty, as well as the empty
        // string.
        return (operator.equals("") || operator.toLowerCase(Locale.US).contains("null"));
    }

    public static boolean isChinaLocale() {
        Locale locale = getCurrentLocale();
        return (locale.getCountry().equalsIgnoreCase("CN") && locale.getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage()));
    }

    private static boolean hasSim(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return false;
        try {
            // A SIM state of 1 is treated as no SIM, and any other state as a SIM being present.
            return (telephonyManager.getSimState() != 1);
        } catch (Exception exception) {
            return false;
        }
    }

    public static boolean isIndiaLocale() {
        Locale locale = getCurrentLocale();
        return (locale.getCountry().equalsIgnoreCase("IN") && locale.getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage()));
    }

    // 460 and 461 are the mobile country codes of mainland China
    public static boolean isChinaMobileNetwork(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return false;
        try {
            String str = telephonyManager.getNetworkOperator();
            // The network operator is checked first; the SIM operator is tried only when the
            // network one does not match. For example, "46001" counts as China.
            if (!isEmptyOperator(str) && (str.startsWith("460") || str.startsWith("461")))
                return true;
            str = telephonyManager.getSimOperator();
            if (!isEmptyOperator(str))
                return !(!str.startsWith("460") && !str.startsWith("461"));
        } catch (Exception exception) {
            return false;
        }
        return false;
    }

    public static boolean isKoreanLocale() {
        Locale locale = getCurrentLocale();
        String str = locale.getCountry();
        // Korea matches on country KR, or on Korean language when no country is set.
        return (str.equalsIgnoreCase("KR") || (TextUtils.isEmpty(str) && locale
                .getLanguage().equalsIgnoreCase(Locale.KOREA.getLanguage())));
    }

    /**
     * A China SIM and network is enough; otherwise the country must be CN and the time zone must
     * be in Asia.
     */
    public static boolean isChinaRegion(@NonNull Context context) {
        if (hasSim(context) && isChinaMobileNetwork(context))
            return true;
        Locale locale = getCurrentLocale();
        if (locale != null) {
            String str = locale.getCountry();
            return ((str == null || !str.equalsIgnoreCase("CN")) ? false : TimeZoneUtils.isAsiaTimeZone());
        }
        return false;
    }

    public static boolean isGreaterChinaRegion() {
        Locale locale = getCurrentLocale();
        if (locale == null)
            return false;
        String str = locale.getCountry();
        if (str == null)
            return false;
        str = str.toLowerCase();
        return ("cn".equals(str) || "hk".equals(str) || "mo".equals(str));
    }

    /**
     * Stricter than isChinaRegion: when a SIM is present, a China network and an Asian time zone
     * are both required, and the locale is never consulted.
     */
    public static boolean isChinaRegionAware(@NonNull Context context) {
        if (hasSim(context)) {
            boolean isChinaMobileNetwork = isChinaMobileNetwork(context);
            return !(!isChinaMobileNetwork || !TimeZoneUtils.isAsiaTimeZone());
        }
        Locale locale = getCurrentLocale();
        if (locale != null) {
            String str = locale.getCountry();
            if (str != null && str.equalsIgnoreCase("CN"))
                return TimeZoneUtils.isAsiaTimeZone();
        }
        return false;
    }
}
