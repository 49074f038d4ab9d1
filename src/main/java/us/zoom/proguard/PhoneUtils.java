/*
 * Normalizes phone numbers. sanitizePhoneNumber strips separators and rejects other characters,
 * and isIncompleteNumber filters out numbers too short to format. formatPhoneNumberAsE164 chains
 * both with LibPNWrapper.formatE164 and returns the input unchanged whenever a step yields no
 * result.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.cmmlib.LibPNWrapper;

import us.zoom.core.helper.ZMLog;

public class PhoneUtils {
    private static final int MIN_PHONE_LENGTH = 3;
    private static final String TAG = "ZmPhoneUtils";

    /**
     * Drops / - ( ) . and space, keeps digits, * and +, and returns "" for any other character.
     * For example, "(555) 123-4567" becomes "5551234567" and "12a" becomes "". Null or empty input
     * is returned unchanged.
     */
    public static String sanitizePhoneNumber(String number) {
        if (StringUtils.isEmptyOrNull(number)) {
            return number;
        }
        StringBuilder sb = new StringBuilder();
        int length = number.length();
        for (int i = 0; i < length; i++) {
            char charAt = number.charAt(i);
            if (charAt != '/' && charAt != '-' && charAt != '(' && charAt != ')' && charAt != '.' && charAt != ' ') {
                if ((charAt < '0' || charAt > '9') && charAt != '*' && charAt != '+') {
                    return "";
                }
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    /**
     * number must be non-null. The original number is returned for inputs starting with *, for
     * numbers that sanitizing rejects or leaves too short, and for empty library results.
     */
    public static String formatPhoneNumberAsE164(String number, String regionCode, String str3) {
        ZMLog.i(TAG, "[formatPhoneNumberAsE164] number:%s", number);
        if (number.startsWith("*")) {
            return number;
        }
        String sanitizePhoneNumber = sanitizePhoneNumber(number);
        if (isIncompleteNumber(sanitizePhoneNumber)) {
            return number;
        }
        String formatE164 = LibPNWrapper.formatE164(sanitizePhoneNumber, regionCode, str3);
        ZMLog.i(TAG, "[formatPhoneNumberAsE164] number:%s, format:%s", number, formatE164);
        if (TextUtils.isEmpty(formatE164)) {
            return number;
        }
        return stripFormatting(formatE164);
    }

    /**
     * Removes parentheses, dots, hyphens and whitespace; null or empty input returns "".
     */
    public static String stripFormatting(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        return number.replaceAll("[().\\-\\s]", "");
    }

    /**
     * Null and strings under three characters count as incomplete, as does a + prefix with under
     * four; for example, "+12" is incomplete but "+123" is not.
     */
    public static boolean isIncompleteNumber(String number) {
        if (number == null) {
            return true;
        }
        if (number.length() < 3) {
            return true;
        }
        return number.startsWith("+") && number.length() < 4;
    }
}
