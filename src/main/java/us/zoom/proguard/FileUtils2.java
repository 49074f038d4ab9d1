/*
 * Static helpers with no state besides the log tag, built on java.io files, the content resolver
 * and MimeTypeMap. getFileExtension feeds getMimeType and downloadToFile, and getFileNameFromUri
 * feeds copyUriToPath. Copying goes through FileIoUtils. Most failures are logged through ZMLog
 * and come back as false or null instead of being thrown.
 */
package us.zoom.proguard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import us.zoom.core.helper.ZMLog;

/**
 * File helpers on plain paths and Uris: the app's data folder, the path and MIME type behind a
 * Uri, downloads into the cache folder.
 */
public class FileUtils2 {
    private static final String TAG = "FileUtils2";

    public static String getDataPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** The app's cache folder, for files kept only for a while. */
    public static String getTempDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static boolean fileExists(String path) {
        // Null is answered here, before FileUtils.fileExists is called.
        return path != null && FileUtils.fileExists(path);
    }

    public static boolean deleteFile(String path) {
        // File.delete also gives false for a missing file or a non-empty folder.
        return path != null && new File(path).delete();
    }

    public static boolean copyFile(String fromFile, String dest) {
        return FileIoUtils.copyFile(fromFile, dest);
    }

    /** The part after the last dot of the name, without the dot; "" when there is none. */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A dot before the last separator belongs to a folder. So "/a.b/c" gives "", "x.tar.gz"
        // gives "gz" and "name." gives "".
        return dot < 0 || dot < fileName.lastIndexOf(File.separatorChar) ? "" : fileName.substring(dot + 1);
    }

    /** The same as getFileExtension. */
    /** True for a non-empty path of an existing file. */
    public static boolean isFilePathValid(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /** True when the extension's MIME type is a video type. */
    public static boolean isVideoExtension(String ext) {
        // Lowercased first because the map's entries are lowercase, so "MP4" still finds
        // video/mp4.
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return mime != null && mime.startsWith("video/");
    }

    public static boolean copyFileToUri(Context context, File srcFile, Uri destUri) {
        return FileIoUtils.copyFileToUri2(context, srcFile, destUri);
    }

    /** The display name a content Uri reports, else the last segment of the Uri's path. */
    public static String getFileNameFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // The provider may return a null cursor; try-with-resources closes a non-null one
                // either way.
                if (cursor != null && cursor.moveToFirst()) {
                    // Column 0 is DISPLAY_NAME, the only column asked for.
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                ZMLog.e(TAG, e, "getFileNameFromUri failed");
            }
        }
        // Also reached when the query throws or finds no row; for a file Uri this is the file's
        // own name.
        return uri.getLastPathSegment();
    }

    /** Makes the parent folders of the path; with createFile also the empty file itself. */
    public static boolean prepareFile(String path, boolean createFile) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // A parent folder that can't be made stops here, before any file is created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // exists is checked first because createNewFile returns false for an existing file.
            // With createFile false the result is true once the folders are in place.
            return !createFile || file.exists() || file.createNewFile();
        } catch (Exception e) {
            ZMLog.e(TAG, e, "prepareFile failed");
            return false;
        }
    }

    /** A file Uri gives its path, a content Uri the media store's data column; else null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // An exception from the query is logged, and null is returned below.
            ZMLog.e(TAG, e, "getPathFromUri failed");
        }
        return null;
    }

    /** The resolver's type for a content Uri, else the type of the path's extension. */
    public static String getMimeType(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // The resolver alone decides for content Uris; no extension lookup is tried when it
            // returns null.
            return context.getContentResolver().getType(uri);
        }
        // getFileExtension turns a null path into "", so a Uri without a path gets no type instead
        // of throwing.
        String ext = getFileExtension(uri.getPath());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }

    /** Downloads the URL into a new file in the cache folder; returns its path, or null. */
    public static String downloadToFile(Context context, URL url) {
        try {
            // createTempFile inserts a unique part between prefix and suffix; with no extension
            // the suffix is just ".".
            File dest = File.createTempFile("download", "." + getFileExtension(url.getPath()), context.getCacheDir());
            try (InputStream in = url.openStream(); FileOutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[FileIoUtils.BUFFER_SIZE];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            // The path is returned only after the inner try has closed both streams.
            return dest.getAbsolutePath();
        } catch (Exception e) {
            ZMLog.e(TAG, e, "downloadToFile failed");
            return null;
        }
    }

    /** Copies the file into the folder under the given name. */
    public static boolean copyFile(Context context, String fromFile, String destDir, String fileName) {
        // The destination is destDir joined with fileName, passed on to the two-argument copyFile.
        return copyFile(fromFile, new File(destDir, fileName).getPath());
    }

    /** Copies what the Uri holds into the folder under its own name; returns the new path, or null. */
    public static String copyUriToPath(Context context, Uri uri, String destDir) {
        String name = getFileNameFromUri(context, uri);
        if (name != null) {
            // Only the last name element is kept, so a reported name with folder parts still lands
            // directly in destDir.
            name = new File(name).getName();
        }
        // && binds tighter than ||. A null folder or name fails, and so does a folder that is
        // missing and can't be made.
        if (destDir == null || name == null || !new File(destDir).isDirectory() && !new File(destDir).mkdirs()) {
            return null;
        }
        String path = new File(destDir, name).getPath();
        // The path is returned only when FileIoUtils reports that the copy succeeded.
        return FileIoUtils.copyUriToFile(context, uri, path) ? path : null;
    }

    /** No path, or no file with content at it, for what the Uri named. */
    public static boolean isInvalidFile(String path, Uri uri) {
        if (path == null || path.isEmpty()) {
            ZMLog.e(TAG, "isInvalidFile: nothing loaded from " + uri);
            return true;
        }
        File file = new File(path);
        // An empty file counts as invalid, like a folder or a missing path.
        return !file.isFile() || file.length() == 0;
    }
}
