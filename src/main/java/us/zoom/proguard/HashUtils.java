package us.zoom.proguard;

public final class HashUtils {
    /**
     * Throws on a null value; the int arithmetic wraps on overflow.
     */
    public static int combineHash(String value, int initialValue, int multiplier) {
        int strHash = value.hashCode();
        return (initialValue + strHash) * multiplier;
    }
}
