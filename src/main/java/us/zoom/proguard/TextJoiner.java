/*
 * Concatenates three strings around two floats using Java's default float-to-string form.
 */
package us.zoom.proguard;

public final class TextJoiner {
    public static String concatWithFloats(String a, float floatValue, String b, float floatValue2, String c) {
        return a + floatValue + b + floatValue2 + c;
    }
}
