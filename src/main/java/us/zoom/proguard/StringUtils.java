package us.zoom.proguard;

/**
 * Uses String.valueOf, so a null text yields "null" followed by the number, e.g. (null, 5) gives
 * "null5".
 */
public final class StringUtils extends StringUtils3 {
    public static String concatWithLong(String text, long number) {
        return String.valueOf(text) + number;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String toDisplayString(String s) {
        return safeString(s);
    }

    public static String normalize(String s) {
        return s.trim();
    }

    public static String normalizeSessionId(String sessionId) {
        return safeString(sessionId).trim();
    }

    /*
     * String helpers that build log lines and labels; the null-safe checks come from StringUtils3.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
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
        return safeString(a).replaceAll("[^0-9]", "").equals(safeString(b).replaceAll("[^0-9]", ""));
    }
}
