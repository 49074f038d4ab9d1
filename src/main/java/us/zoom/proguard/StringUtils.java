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
}
