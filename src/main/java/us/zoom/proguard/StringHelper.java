package us.zoom.proguard;

public final class StringHelper {
    /**
     * Appends the decimal form of number; for example concat("a", -5) gives "a-5". A null s yields
     * "null" followed by the digits.
     */
    public static String concat(String s, int number) {
        return s + String.valueOf(number);
    }
}
