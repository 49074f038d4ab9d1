/*
 * Static checks answer region questions from three sources: the display locale from
 * getCurrentLocale, SIM state and operator codes from TelephonyManager, and TimeZoneUtils for the
 * Asian time zone test. The China checks give precedence to a China operator seen while a SIM is
 * present. The locale country CN combined with an Asian time zone serves as the fallback. The
 * other locale checks compare only country and language codes.
 */
package us.zoom.proguard;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Locale;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;

/**
 * Infers the user's region from locale, SIM and network operator, and time zone.
 */
public class RegionUtils {

    /**
     * Uses the application context, so it can be called without an Activity.
     */
    public static boolean isChinaRegion() {
        return isChinaRegion(ZmBaseApplication.getAppContext());
    }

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
        // Both country and language must match: zh_CN passes, en_CN does not.
        return (locale.getCountry().equalsIgnoreCase("CN") && locale.getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage()));
    }

    private static boolean hasSim(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return false;
        try {
            // Any state but an absent SIM, unknown and not-ready ones included, counts as a SIM.
            return (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT);
        } catch (Exception exception) {
            return false;
        }
    }

    public static boolean isIndiaLocale() {
        Locale locale = getCurrentLocale();
        // en_IN passes; hi_IN fails because its language is not English.
        return (locale.getCountry().equalsIgnoreCase("IN") && locale.getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage()));
    }

    // 460 and 461 are the mobile country codes of mainland China
    public static boolean isChinaMobileNetwork(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null)
            return false;
        try {
            String networkOperator = telephonyManager.getNetworkOperator();
            // The network operator is checked first; the SIM operator is tried only when the
            // network one does not match. For example, "46001" counts as China.
            if (!isEmptyOperator(networkOperator) && (networkOperator.startsWith("460") || networkOperator.startsWith("461")))
                return true;
            // Reached when the network operator is empty or outside China; the SIM operator then
            // decides.
            networkOperator = telephonyManager.getSimOperator();
            // True only when the SIM operator starts with 460 or 461, as 46011 does. An empty SIM
            // operator falls through to false.
            if (!isEmptyOperator(networkOperator))
                return !(!networkOperator.startsWith("460") && !networkOperator.startsWith("461"));
        } catch (Exception exception) {
            return false;
        }
        return false;
    }

    public static boolean isKoreanLocale() {
        Locale locale = getCurrentLocale();
        // For example, en_KR and a bare ko locale both pass, while ko_US fails.
        String country = locale.getCountry();
        // Korea matches on country KR, or on Korean language when no country is set.
        return (country.equalsIgnoreCase("KR") || (TextUtils.isEmpty(country) && locale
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
            String country = locale.getCountry();
            // A CN country in a non-Asian time zone gives false here, as does any other country.
            return ((country == null || !country.equalsIgnoreCase("CN")) ? false : TimeZoneUtils.isAsiaTimeZone());
        }
        return false;
    }

    public static boolean isGreaterChinaRegion() {
        Locale locale = getCurrentLocale();
        if (locale == null)
            return false;
        String country = locale.getCountry();
        if (country == null)
            return false;
        // Matches cn, hk or mo in any case. Language is ignored, so en_HK passes.
        country = country.toLowerCase();
        return ("cn".equals(country) || "hk".equals(country) || "mo".equals(country));
    }

    /**
     * Stricter than isChinaRegion: when a SIM is present, a China network and an Asian time zone
     * are both required, and the locale is never consulted.
     */
    public static boolean isChinaRegionAware(@NonNull Context context) {
        if (hasSim(context)) {
            boolean isChinaMobileNetwork = isChinaMobileNetwork(context);
            // For example, a SIM on 46000 with the device in a European time zone gives false
            // here, where isChinaRegion would give true.
            return !(!isChinaMobileNetwork || !TimeZoneUtils.isAsiaTimeZone());
        }
        Locale locale = getCurrentLocale();
        if (locale != null) {
            String country = locale.getCountry();
            // Without a SIM the fallback is the same locale test as in isChinaRegion: country CN
            // plus an Asian time zone.
            if (country != null && country.equalsIgnoreCase("CN"))
                return TimeZoneUtils.isAsiaTimeZone();
        }
        return false;
    }
}
