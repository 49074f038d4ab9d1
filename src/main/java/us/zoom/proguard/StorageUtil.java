/*
 * Builds absolute paths for app files. buildFilePath picks an unused, time-stamped name in a
 * folder. getAppDirectory returns the app-specific external files folder, or internal storage when
 * that is missing.
 */
package us.zoom.proguard;

import android.content.Context;

import java.io.File;

import us.zoom.libtools.ZmBaseApplication;

/**
 * Paths of the app's own files.
 */
public class StorageUtil {

    /**
     * A path for a new file in dir named after name and the current time, with the given
     * extension; "" when dir is empty or cannot be created.
     */
    public static String buildFilePath(String name, String dir, String ext) {
        if (StringUtils.isEmptyOrNull(dir)) {
            return "";
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return "";
        }
        // Example: name "rec" and ext "mp4" at time 1000 ms give rec-1000.mp4; with no name, the
        // file is named by the millisecond count alone.
        String base = (StringUtils.isEmptyOrNull(name) ? "" : name + "-") + System.currentTimeMillis();
        String suffix = StringUtils.isEmptyOrNull(ext) ? "" : "." + ext;
        File file = new File(folder, base + suffix);
        // On a clash, such as two calls in the same millisecond, (1), (2) and so on are inserted
        // before the extension until the name is free; no file is created here.
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + "(" + i + ")" + suffix);
        }
        return file.getAbsolutePath();
    }

    public static String getAppDirectory() {
        Context context = ZmBaseApplication.getAppContext();
        // getExternalFilesDir returns null when shared storage is unavailable, which is why
        // internal storage is the fallback.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
