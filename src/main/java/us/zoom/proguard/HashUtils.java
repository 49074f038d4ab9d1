package us.zoom.proguard;

public final class HashUtils {
    /**
     * Throws on a null str; the int arithmetic wraps on overflow.
     */
    public static int combineHash(String str, int initialValue, int multiplier) {
        int strHash = str.hashCode();
        return (initialValue + strHash) * multiplier;
    }
}
