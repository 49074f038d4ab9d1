/*
 * Appends the string resource with id i to the given builder, changing the builder, and returns
 * the builder's full text.
 */
package us.zoom.proguard;

import android.content.Context;

public final class StringResourceUtils {
    public static String appendResourceString(Context context, int i, StringBuilder builder) {
        builder.append(context.getString(i));
        return builder.toString();
    }
}
