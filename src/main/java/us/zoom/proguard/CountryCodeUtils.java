package us.zoom.proguard;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * International phone numbers: the calling code a "+"-number starts with, and numbers joined with
 * a calling code.
 */
public class CountryCodeUtils {

    /**
     * The digits and a leading "+" of what the user typed; separators and letters are dropped.
     */
    public static String normalizePhoneNumber(@Nullable String text) {
        // Null becomes "" so callers can call startsWith on the result without a null check.
        return text == null ? "" : PhoneNumberUtils.normalizeNumber(text);
    }

    /**
     * The calling code (without "+") that a number in international form starts with; calling
     * codes are one to three digits and none is a prefix of another. Null when the number is not
     * in international form or starts with no known code.
     */
    @Nullable
    public static String parseCountryCode(@Nullable String normalizedNumber) {
        if (normalizedNumber == null || !normalizedNumber.startsWith("+")) {
            return null;
        }
        // Shortest code first; the len < length bound keeps substring in range and leaves at least
        // one digit after the "+". For "+4420…", "4" is tried, then "44".
        for (int len = 1; len <= 3 && len < normalizedNumber.length(); len++) {
            String code = normalizedNumber.substring(1, len + 1);
            if (CountryCodeHelper.isCallingCode(code)) {
                return code;
            }
        }
        return null;
    }

    @Nullable
    public static String getCountryCodeFromPhoneNumber(@Nullable String phoneNumber) {
        return parseCountryCode(normalizePhoneNumber(phoneNumber));
    }

    /**
     * The number in international form: "+", the calling code, then the national number without
     * its trunk "0". A number already in international form is kept.
     */
    public static String formatPhoneNumber(@Nullable String phoneNumber, String countryCode) {
        String number = normalizePhoneNumber(phoneNumber);
        // With no country code, the normalized number comes back as it is, without a "+".
        if (number.startsWith("+") || TextUtils.isEmpty(countryCode)) {
            return number;
        }
        // For example, "0207946" with code "44" gives "+44207946".
        if (number.startsWith("0")) {
            number = number.substring(1);
        }
        return "+" + countryCode + number;
    }
}
