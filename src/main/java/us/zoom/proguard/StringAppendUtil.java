/*
 * Appends a string resource and then a value to the builder it is given, and returns that same
 * builder so calls can be chained.
 */
package us.zoom.proguard;

import android.content.Context;

public final class StringAppendUtil {
    public static StringBuilder appendString(Context context, int resId, StringBuilder builder, String value) {
        String name = context.getString(resId);
        builder.append(name);
        builder.append(value);
        return builder;
    }
}
