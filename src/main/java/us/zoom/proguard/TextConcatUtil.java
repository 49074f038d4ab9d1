/*
 * Concatenates text and numbers in order, e.g. ("a",1,"b",2) gives "a1b2".
 */
package us.zoom.proguard;

public final class TextConcatUtil {

    public static String concatMixed(String first, int firstNumber, String second, int secondNumber) {
        return String.valueOf(first) + firstNumber + second + secondNumber;
    }
}
