/*
 * Maps file names and MIME types to a small numeric file type, reads the name, size and type
 * behind a Uri, and builds the intents that hand files, phone numbers and text to other apps.
 * getMimeTypeInfo is the shared core: extensionOf pulls a lowercase extension, MimeTypeMap turns
 * it into a MIME type, and getMediaType classes that type. Opening, checking and gallery insertion
 * all start from it. Files reach other apps only as FileProvider content Uris with read permission
 * granted. Failures from the package manager, content resolver or activity start are caught and
 * become false or null rather than being thrown.
 */
package us.zoom.libtools.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import us.zoom.core.data.FileInfo;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * File types from names and MIME types, and the system apps that open, dial, browse, copy or
 * store them.
 */
public class ZmMimeTypeUtils {
    private static final String TAG = "ZmMimeTypeUtils";
    /**
     * Package looked up by isPlayStoreInstalled.
     */
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    /** Extras of the join-before-host prompt. */
    public static final String EXTRA_TOPIC = "topic";
    public static final String EXTRA_MEETING_NUMBER = "meetingNumber";
    public static final String EXTRA_IS_REPEAT = "isRepeat";
    public static final String EXTRA_DATE = "date";
    public static final String EXTRA_TIME = "time";

    /** File types: 1 image, 2 audio, 3 text, 4 office document, 5 video, 6 archive, 7 PDF. */
    public static class MimeTypeInfo {
        /**
         * One of the codes from getMediaType, or 0 when the MIME type fits no class.
         */
        public final int fileType;
        public final String mimeType;

        public MimeTypeInfo(int fileType, String mimeType) {
            this.fileType = fileType;
            this.mimeType = mimeType;
        }
    }

    public enum EventRepeatType {
        NONE,
        DAILY,
        WEEKLY,
        BIWEEKLY,
        MONTHLY,
        YEARLY
    }

    /**
     * Classes a MIME type case-insensitively, and the order of checks matters. The image, audio,
     * text and video prefixes are tested first, then exact PDF, then archive words, then office
     * words. So "application/x-zip-compressed" gives 6 and
     * "application/vnd.oasis.opendocument.text" gives 4. Null or unmatched types give 0.
     */
    public static int getMediaType(@Nullable String mimeType) {
        if (mimeType == null) {
            return 0;
        }
        String m = mimeType.toLowerCase(Locale.US);
        if (m.startsWith("image/")) {
            return 1;
        } else if (m.startsWith("audio/")) {
            return 2;
        } else if (m.startsWith("text/")) {
            return 3;
        } else if (m.startsWith("video/")) {
            return 5;
        } else if (m.equals("application/pdf")) {
            return 7;
        } else if (m.contains("zip") || m.contains("compressed") || m.contains("x-tar")) {
            return 6;
        } else if (m.contains("msword") || m.contains("officedocument") || m.contains("ms-excel")
                || m.contains("ms-powerpoint") || m.contains("opendocument")) {
            return 4;
        }
        return 0;
    }

    /**
     * The MIME type and file type of a file name or path, by its extension; null when unknown.
     */
    @Nullable
    public static MimeTypeInfo getMimeTypeInfo(@Nullable String fileName) {
        String ext = extensionOf(fileName);
        if (ext == null) {
            return null;
        }
        // The lookup uses the lowercased extension, so "Photo.JPG" resolves like "photo.jpg".
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mimeType == null ? null : new MimeTypeInfo(getMediaType(mimeType), mimeType);
    }

    /**
     * True when the file's type is known, so an app may open it.
     */
    public static boolean hasKnownMimeType(@Nullable String fileName) {
        return getMimeTypeInfo(fileName) != null;
    }

    /**
     * Decided by extension only; the file's contents and existence are not checked.
     */
    public static boolean isVideoFile(@Nullable String path) {
        MimeTypeInfo info = getMimeTypeInfo(path);
        return info != null && info.fileType == 5;
    }

    @Nullable
    private static String extensionOf(@Nullable String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1 || fileName.indexOf('/', dot) >= 0) {
            return null;
        }
        return fileName.substring(dot + 1).toLowerCase(Locale.US);
    }

    @Nullable
    public static String getExtensionFromMimeType(@Nullable String mimeType) {
        // Null stays null, and a type MimeTypeMap doesn't know also yields null.
        return mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    /**
     * Name, size and type of a content or file Uri; null when it can't be read.
     */
    @Nullable
    public static FileInfo getFileInfo(Context context, @Nullable Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        FileInfo info = new FileInfo();
        // A null scheme covers plain paths such as "/sdcard/a.txt" that were passed through
        // Uri.parse.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                return null;
            }
            info.setDisplayName(file.getName());
            info.setSize(file.length());
        } else {
            // Other schemes ask the content resolver for the two openable columns. An empty
            // cursor, a failed query or any exception gives null.
            try (Cursor c = context.getContentResolver().query(uri,
                    new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
                if (c == null || !c.moveToFirst()) {
                    return null;
                }
                info.setDisplayName(c.getString(0));
                // A provider that doesn't know the size reports null, which is stored as 0.
                info.setSize(c.isNull(1) ? 0 : c.getLong(1));
            } catch (Exception e) {
                ZMLog.w(TAG, e, "getFileInfo failed");
                return null;
            }
            // Only content Uris get their type from the resolver; file paths get theirs from the
            // extension below.
            info.setMimeType(context.getContentResolver().getType(uri));
        }
        // Extension and MIME type fill each other in. A content Uri named "scan" with type
        // image/png gets the extension "png", and a file "a.pdf" gets the type application/pdf.
        String ext = extensionOf(info.getDisplayName());
        if (ext == null) {
            ext = getExtensionFromMimeType(info.getMimeType());
        }
        info.setExt(ext);
        if (info.getMimeType() == null && ext != null) {
            info.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
        }
        return info;
    }

    @Nullable
    public static String getFileName(Context context, @Nullable String path) {
        if (path == null) {
            return null;
        }
        FileInfo info = getFileInfo(context, Uri.parse(path));
        // When the path can't be read as a file or content Uri, the last path segment is used, so
        // "/tmp/missing.txt" gives "missing.txt".
        return info != null ? info.getDisplayName() : new File(path).getName();
    }

    /**
     * A name no longer than maxLength, shortened in the middle, extension kept.
     */
    public static String shortenFileName(@Nullable String fileName, int maxLength) {
        if (fileName == null || fileName.length() <= maxLength) {
            return fileName;
        }
        String ext = extensionOf(fileName);
        String tail = ext == null ? "" : "." + ext;
        // Leaves room for three dots plus the extension. "averylongdocumentname.pdf" with
        // maxLength 12 keeps 12 - 4 - 3 = 5 characters and gives "avery....pdf", which is twelve
        // characters.
        int keep = Math.max(0, maxLength - tail.length() - 3);
        return fileName.substring(0, keep) + "..." + tail;
    }

    private static Uri contentUri(Context context, File file) {
        // The authority comes from a string resource. FileProvider throws IllegalArgumentException
        // for a file outside its configured paths, and callers catch that as a RuntimeException.
        return FileProvider.getUriForFile(context, context.getString(R.string.zm_app_provider), file);
    }

    private static Intent viewIntent(Context context, File file) {
        MimeTypeInfo info = getMimeTypeInfo(file.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri(context, file), info != null ? info.mimeType : "*/*");
        // Read permission lets the receiving app open the content Uri, and the new-task flag is
        // needed when context isn't an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean canOpenFile(Context context, File file) {
        try {
            // Any app that resolves the view intent counts; failures, including a FileProvider
            // error, give false.
            return context != null && !context.getPackageManager()
                    .queryIntentActivities(viewIntent(context, file), 0).isEmpty();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Opens the file in an app that views its type; with chooser the user picks the app.
     */
    public static boolean openFile(Context context, File file, boolean chooser) {
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        try {
            Intent intent = viewIntent(context, file);
            if (chooser) {
                // The chooser is the intent that actually gets started, so it needs its own
                // new-task flag.
                intent = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            ZMLog.w(TAG, e, "openFile failed");
            return false;
        }
    }

    public static boolean viewFile(Context context, File file) {
        return openFile(context, file, false);
    }

    /**
     * A new MediaStore entry in Pictures or Movies for the file's type, to copy the file into.
     */
    @Nullable
    public static Uri createGalleryUri(Context context, File file) {
        MimeTypeInfo info = getMimeTypeInfo(file.getName());
        // Files that aren't video, including unknown types, go to the images collection under
        // Pictures, and an unknown type gets no MIME column.
        boolean video = info != null && info.fileType == 5;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        if (info != null) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, info.mimeType);
        }
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        try {
            // Only creates the entry; the caller must copy the file's bytes into the returned Uri.
            // A refused insert gives null.
            return context.getContentResolver().insert(video
                    ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            ZMLog.w(TAG, e, "createGalleryUri failed");
            return null;
        }
    }

    public static void scanMediaFile(Context context, File file, @Nullable String mimeType) {
        if (context == null || file == null) {
            return;
        }
        // A null MIME type lets the scanner infer it. No completion callback is passed, so the
        // caller isn't told when scanning ends.
        MediaScannerConnection.scanFile(context, new String[] {file.getAbsolutePath()},
                mimeType == null ? null : new String[] {mimeType}, null);
    }

    public static void openDialer(Context context, String number) {
        if (context == null) {
            return;
        }
        try {
            // ACTION_DIAL only fills the dialer with the number; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ZMLog.w(TAG, e, "openDialer failed");
        }
    }

    /**
     * True when some app can open an http link (a browser is installed).
     */
    public static boolean isBrowserInstalled(Context context) {
        // A bare http Uri with the browsable category matches apps that handle web links. A null
        // context gives false.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        return context != null && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean copyText(Context context, CharSequence text) {
        if (context == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // The clip has no label and replaces whatever the clipboard held.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    public static Drawable getActivityIcon(Context context, ResolveInfo info) {
        return info.loadIcon(context.getPackageManager());
    }

    public static CharSequence getActivityLabel(Context context, ResolveInfo info) {
        return info.loadLabel(context.getPackageManager());
    }

    /**
     * Returns 0 when the package info can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which reads
            // as false.
            return context != null && context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * An in-app review needs the Play Store.
     */
    public static boolean canRequestReview(Context context) {
        return isPlayStoreInstalled(context);
    }

    /**
     * In-app billing needs the Play Store.
     */
    public static boolean isInAppBillingSupported(Context context) {
        return isPlayStoreInstalled(context);
    }
}
