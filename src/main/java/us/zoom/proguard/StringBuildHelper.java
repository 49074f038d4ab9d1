/*
 * Appends its five arguments in order into a new StringBuilder; for example, ("w=", 3, ", h=", 4,
 * "") yields w=3, h=4.
 */
package us.zoom.proguard;

public final class StringBuildHelper {

    public static StringBuilder concat(String str1, int local1, String str2, int local2, String str3) {
        StringBuilder b = new StringBuilder();
        b.append(str1)
                .append(local1)
                .append(str2)
                .append(local2)
                .append(str3);
        return b;
    }
}
