package us.zoom.proguard;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Shows a file size in the units of the device locale (such as "1.2 MB").
 */
public class FileSizeUtil {
    /**
     * The size is in bytes, as Formatter expects; the units follow the context's locale.
     */
    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
