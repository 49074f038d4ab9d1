/*
 * Reports whether anything exists at a path string, using java.io.File.
 */
package us.zoom.proguard;

import java.io.File;

public final class FileUtils {
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
