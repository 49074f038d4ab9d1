package us.zoom.proguard;

/**
 * Checks a new password against the account's password rules.
 */
public class PasswordRuleChecker {
    private static final int DEFAULT_MIN_LENGTH = 8;

    /**
     * pwd must not be null; an empty string fails every one of these checks.
     */
    public static boolean hasDigit(String pwd) {
        for (int i = 0; i < pwd.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, such as full-width ones.
            if (Character.isDigit(pwd.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLetter(String pwd) {
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isLetter(pwd.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both cases must appear somewhere in the string: "Ab1" passes, while "ab1" and "AB1" fail.
     */
    public static boolean hasUpperAndLowerCase(String pwd) {
        boolean upper = false;
        boolean lower = false;
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            upper |= Character.isUpperCase(c);
            lower |= Character.isLowerCase(c);
        }
        return upper && lower;
    }

    public static boolean hasSpecialCharacter(String pwd) {
        for (int i = 0; i < pwd.length(); i++) {
            // Anything that is not a letter or digit counts, spaces and punctuation included.
            if (!Character.isLetterOrDigit(pwd.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when count characters in a row are the same ("aaa"), or, with sequences checked, run up
     * or down by one ("abc", "321").
     */
    public static boolean hasConsecutiveCharacters(String pwd, int count, boolean checkSequences) {
        // A count of 0 or 1 would match any single character, so such counts never match.
        if (count < 2) {
            return false;
        }
        // Each run counter resets to 1 when its step breaks. With count 3, "1235" returns true at
        // '3' (up reaches 3), while "1325" never does.
        int same = 1;
        int up = 1;
        int down = 1;
        for (int i = 1; i < pwd.length(); i++) {
            // Compares UTF-16 units, so a character outside the basic plane counts as two.
            int diff = pwd.charAt(i) - pwd.charAt(i - 1);
            same = diff == 0 ? same + 1 : 1;
            up = diff == 1 ? up + 1 : 1;
            down = diff == -1 ? down + 1 : 1;
            if (same >= count || (checkSequences && (up >= count || down >= count))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The rule without account settings: at least 8 characters with a letter and a digit.
     */
    public static boolean matchesDefaultRule(String pwd) {
        // Length counts UTF-16 units: "abcd1234" passes, and "abcdefgh" fails for lacking a digit.
        return pwd.length() >= DEFAULT_MIN_LENGTH && hasLetter(pwd) && hasDigit(pwd);
    }
}
