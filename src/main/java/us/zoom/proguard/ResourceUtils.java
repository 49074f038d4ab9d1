package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads configuration resources, falling back to a default when the resource is missing.
 */
public class ResourceUtils {

    public static boolean getBoolean(Context context, int resId, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // A null context or a missing resource gives the default; other exceptions still
        // propagate.
        try {
            return context.getResources().getBoolean(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
