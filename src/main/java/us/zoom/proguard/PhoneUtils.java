package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.cmmlib.LibPNWrapper;

import us.zoom.core.helper.ZMLog;

public class PhoneUtils {
    private static final int MIN_PHONE_LENGTH = 3;
    private static final String TAG = "ZmPhoneUtils";

    /**
     * Drops the separators / - ( ) . and space, keeps digits, '*' and '+', and returns "" if any
     * other character appears. Null or empty input is returned as it is. Example: "(555) 123-4567"
     * gives "5551234567", but "555-12a" gives "".
     */
    public static String sanitizePhoneNumber(String str) {
        if (StringUtils3.isEmptyOrNull(str)) {
            return str;
        }
        StringBuilder sb2 = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt != '/' && charAt != '-' && charAt != '(' && charAt != ')' && charAt != '.' && charAt != ' ') {
                if ((charAt < '0' || charAt > '9') && charAt != '*' && charAt != '+') {
                    return "";
                }
                sb2.append(charAt);
            }
        }
        return sb2.toString();
    }

    public static String formatPhoneNumberAsE164(String str, String str2, String str3) {
        ZMLog.i(TAG, "[formatPhoneNumberAsE164] number:%s", str);
        // Numbers starting with '*' are returned untouched and never formatted.
        if (str.startsWith("*")) {
            return str;
        }
        String sanitizePhoneNumber = sanitizePhoneNumber(str);
        // The original string, not the sanitized one, is returned when the number is too short to
        // format.
        if (isIncompleteNumber(sanitizePhoneNumber)) {
            return str;
        }
        String formatE164 = LibPNWrapper.formatE164(sanitizePhoneNumber, str2, str3);
        ZMLog.i(TAG, "[formatPhoneNumberAsE164] number:%s, format:%s", str, formatE164);
        // An empty result from the formatter falls back to the caller's input.
        if (TextUtils.isEmpty(formatE164)) {
            return str;
        }
        return stripFormatting(formatE164);
    }

    public static String stripFormatting(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replaceAll("[().\\-\\s]", "");
    }

    /**
     * Null, fewer than 3 characters, or "+" followed by fewer than 3 more characters count as
     * incomplete. Example: "+12" is incomplete, "+123" is not.
     */
    public static boolean isIncompleteNumber(String str) {
        if (str == null) {
            return true;
        }
        if (str.length() < 3) {
            return true;
        }
        return str.startsWith("+") && str.length() < 4;
    }
}
