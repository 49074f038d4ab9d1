/*
 * Null-tolerant string helpers. Many methods pass straight through to isEmptyOrNull, safeString or
 * isSameString, so changing one of those three changes every alias built on it. The rest are
 * independent conversions: UTF-8 offset mapping, regex extraction with precompiled patterns,
 * meeting-number grouping and concatenation for labels. None of them keeps any state besides the
 * two static patterns.
 */
package us.zoom.proguard;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Patterns;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers shared by the meeting and chat screens: null-safe checks and comparisons,
 * meeting number formatting and small text extractions.
 */
public class StringUtils {
    /**
     * Captures the run of non-whitespace after an at sign; group 1 leaves out the sign itself.
     */
    private static final Pattern AT_NAME = Pattern.compile("@(\\S+)");
    /**
     * Compiled once and reused on every call; find returns the leftmost digit run.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /**
     * Checks length only, so " " is not empty here; isBlank is the check that treats whitespace as
     * empty.
     */
    public static boolean isEmptyOrNull(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return isEmptyOrNull(s);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    /**
     * The base for the other null-to-empty helpers and for many methods below that must not
     * receive null.
     */
    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String nullToEmpty(String s) {
        return safeString(s);
    }

    public static String nonNullString(String s) {
        return safeString(s);
    }

    public static String formatUserName(String s) {
        return safeString(s);
    }

    /** Null and empty count as the same string. */
    public static boolean isSameString(CharSequence a, CharSequence b) {
        return (a == null ? "" : a.toString()).equals(b == null ? "" : b.toString());
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isSame(CharSequence a, CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isSameValue(CharSequence a, CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isEqualString(CharSequence a, CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isSameUser(CharSequence a, CharSequence b) {
        return isSameString(a, b);
    }

    public static boolean isSameId(CharSequence a, CharSequence b) {
        return isSameString(a, b);
    }

    /** Unlike isSameString, null only equals null. */
    public static boolean isSameStringStrict(CharSequence a, CharSequence b) {
        // Example: null against "" is false here but true under isSameString; two nulls are true.
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    /** False when either side is null. */
    public static boolean isSameStringNotNull(String a, String b) {
        return a != null && a.equals(b);
    }

    public static boolean isSameText(String a, String b, boolean caseSensitive) {
        // When case is ignored, null still counts as empty, so null matches "" but not "a".
        return caseSensitive ? isSameString(a, b) : safeString(a).equalsIgnoreCase(safeString(b));
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        // Inverts the flag: ignoreCase true calls isSameText with caseSensitive false.
        return isSameText(a, b, !ignoreCase);
    }

    public static boolean containsLineBreak(CharSequence s) {
        return s != null && (TextUtils.indexOf(s, '\n') >= 0 || TextUtils.indexOf(s, '\r') >= 0);
    }

    /** One line for a snack bar: line breaks become spaces. */
    public static String toDisplayText(String s) {
        // The two-char sequence is replaced before the single chars, so "a\r\nb" becomes "a b"
        // rather than having two spaces.
        return safeString(s).replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
    }

    public static boolean isValidEmail(CharSequence s) {
        // Empty or null input is rejected before the pattern runs.
        return !isEmptyOrNull(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /** The first run of digits as a number, 0 when there is none. */
    public static int extractNumber(String s) {
        // Null becomes "" and finds no digits, giving 0; "ab12cd34" gives 12.
        Matcher m = NUMBER.matcher(safeString(s));
        if (!m.find()) {
            return 0;
        }
        try {
            // A digit run beyond int range, such as eleven nines, fails to parse and also yields
            // 0, so 0 does not prove the text held no digits.
            return Integer.parseInt(m.group());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Converts an offset counted in UTF-8 bytes to an offset in chars. */
    public static int toCharIndex(String s, int byteIndex) {
        // Null maps to offset 0; an offset past the last byte maps to the string length.
        if (s == null) {
            return 0;
        }
        int bytes = 0;
        for (int i = 0; i < s.length(); i++) {
            // Stops at the first char whose starting byte is at or past the target, so an offset
            // inside a multi-byte char maps to the next char. Trace "aé€" with byteIndex 3: 'a'
            // adds 1, 'é' adds 2 to make 3, and at index 2 the check returns 2.
            if (bytes >= byteIndex) {
                return i;
            }
            char c = s.charAt(i);
            if (c < 0x80) {
                bytes += 1;
            } else if (c < 0x800) {
                bytes += 2;
            } else if (Character.isHighSurrogate(c)) {
                // A surrogate pair is one 4-byte UTF-8 code point, so the extra increment skips
                // the low surrogate.
                bytes += 4;
                i++;
            } else {
                bytes += 3;
            }
        }
        return s.length();
    }

    public static <T> T[] getSpans(CharSequence text, Class<T> type) {
        if (!(text instanceof Spanned)) {
            // Text that is not Spanned gives null rather than an empty array.
            return null;
        }
        return ((Spanned) text).getSpans(0, text.length(), type);
    }

    public static List<String> extractUrls(CharSequence text) {
        List<String> urls = new ArrayList<>();
        if (text == null) {
            return urls;
        }
        // Null text gives an empty list; matches are added in the order they appear in the text.
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            urls.add(m.group());
        }
        return urls;
    }

    public static List<String> extractAtNames(CharSequence text) {
        List<String> names = new ArrayList<>();
        if (text == null) {
            return names;
        }
        Matcher m = AT_NAME.matcher(text);
        while (m.find()) {
            // "x @abc y" yields a list holding "abc".
            names.add(m.group(1));
        }
        return names;
    }

    /** UTF-8 bytes of the chars, without going through a String. */
    public static byte[] toBytes(char[] chars) {
        // Encoding from a CharBuffer keeps the chars out of an immutable String. The result is
        // sized from the buffer's remaining bytes, so it holds exactly the encoded bytes.
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    public static String[] reverse(String[] items) {
        // Builds a new array and leaves the input as it was.
        String[] out = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            out[i] = items[items.length - 1 - i];
        }
        return out;
    }

    public static String join(String[] items, String separator) {
        return TextUtils.join(separator, items);
    }

    public static String truncate(String s, int max) {
        if (s == null || s.length() <= max) {
            return safeString(s);
        }
        // Example: "hello world" with max 5 gives "hello...", so the result can be up to three
        // chars longer than max.
        return s.substring(0, max) + "...";
    }

    public static String ellipsize(String text, int maxWidth, TextPaint paint) {
        // maxWidth is measured in pixels with the given paint, not in chars.
        return TextUtils.ellipsize(safeString(text), paint, maxWidth, TextUtils.TruncateAt.END).toString();
    }

    /** Adds https:// to an address given without a scheme. */
    public static String processUrl(String url) {
        // Text that already contains any scheme separator passes through unchanged; null becomes
        // "".
        if (isEmptyOrNull(url) || url.contains("://")) {
            return safeString(url);
        }
        return "https://" + url;
    }

    /** Family name first for the regions that write it so. */
    public static String formatPersonName(String firstName, String lastName, String regionCode) {
        String first = safeString(firstName).trim();
        String last = safeString(lastName).trim();
        // Locale.US keeps uppercasing stable under any device locale, so "jp" matches "JP".
        String region = safeString(regionCode).toUpperCase(Locale.US);
        boolean familyFirst = region.equals("CN") || region.equals("JP") || region.equals("KR")
                || region.equals("TW") || region.equals("HK");
        // trim removes the space left when one part is empty: last "B" with an empty first name
        // gives "B".
        return familyFirst ? (last + " " + first).trim() : (first + " " + last).trim();
    }

    /** Groups the digits of a meeting number: 3-3-3, 3-3-4 or 3-4-4. */
    public static String formatMeetingNumber(long number) {
        String s = String.valueOf(number);
        int n = s.length();
        // Numbers with fewer than nine or more than eleven digits come back ungrouped.
        if (n < 9 || n > 11) {
            return s;
        }
        // 123456789 gives "123 456 789", 1234567890 gives "123 456 7890", and 12345678901 gives
        // "123 4567 8901".
        int second = n == 11 ? 7 : 6;
        return s.substring(0, 3) + " " + s.substring(3, second) + " " + s.substring(second);
    }

    public static String join(Iterable<?> items, String separator) {
        return TextUtils.join(separator, items);
    }

    public static String concatWithLong(String text, long number) {
        // A null text is written as "null", so (null, 5) gives "null5".
        return String.valueOf(text) + number;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String toDisplayString(String s) {
        return safeString(s);
    }

    public static String normalize(String s) {
        // Null input throws NullPointerException here; normalizeSessionId maps null to empty
        // first.
        return s.trim();
    }

    public static String normalizeSessionId(String sessionId) {
        return safeString(sessionId).trim();
    }

    /*
     * String helpers that build log lines and labels.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Each part goes through StringBuilder.append(Object), so null parts appear as "null".
            sb.append(part);
        }
        return sb.toString();
    }

    public static String append(String text, Object value) {
        return text + value;
    }

    public static String concatWithSeparator(String text, String separator) {
        return text + separator;
    }

    public static String addPrefix(String prefix, String text) {
        return prefix + text;
    }

    public static String joinDomain(String prefix, String domain) {
        return prefix + domain;
    }

    /** An accessibility label followed by its state, e.g. "Mute, selected". */
    public static String appendState(String label, String state) {
        return label + ", " + state;
    }

    /** Phone numbers match when their digits match. */
    public static boolean isSameNumber(String a, String b) {
        // Every non-digit is stripped before comparing, so "(12) 34" equals "1234", and two inputs
        // with no digits compare equal.
        return safeString(a).replaceAll("[^0-9]", "").equals(safeString(b).replaceAll("[^0-9]", ""));
    }
}
