/*
 * Returns any argument unchanged with its static type kept, including null.
 */
package us.zoom.proguard;

public final class GenericUtil {
    public static final <T> T identity(T value){
        return value;
    }
}
