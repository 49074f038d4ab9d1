/*
 * Static helpers that close streams, copy bytes between files, content URIs and streams, and save
 * an image into the media gallery. File and descriptor copies first try FileChannel.transferFrom,
 * and they count as a success only when the whole source size was moved. Only copyUriToFile falls
 * back to a buffered stream loop. copyStream and copyStreamWithBuffer share one loop that reports
 * progress to a ProgressListener, and shouldAbort decides when the listener's refusal stops the
 * copy. No state is kept between calls.
 */
package us.zoom.proguard;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

public final class FileIoUtils {
    private static final String TAG = "ZmFileIOUtils";
    /**
     * BUFFER_SIZE is the default chunk size for copyStream. MIN_PERCENT has the same value as the
     * 75 percent threshold that shouldAbort writes out as a literal.
     */
    public static final int BUFFER_SIZE = 32768;
    /**
     * This total is handed to the listener when available() reports nothing, so percentages always
     * have a nonzero divisor.
     */
    public static final int MAX_ESTIMATED_SIZE = 512000;
    public static final int MIN_PERCENT = 75;

    private FileIoUtils() {
    }

    /**
     * Any Exception from close is swallowed, so cleanup code never sees a failure, and null is
     * ignored.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the stream to its end, discards the data, and then closes the stream. An IOException
     * ends the drain early but still closes the stream; any other Throwable closes it and is
     * rethrown.
     */
    public static void drainAndClose(@Nullable InputStream in) {
        byte[] buf = new byte[32768];
        while (true) {
            try {
                int result = in.read(buf, 0, 32768);
                if (result != -1) {
                } else {
                    closeQuietly(in);
                    return;
                }
            } catch (IOException e) {
                closeQuietly(in);
                return;
            } catch (Throwable th) {
                closeQuietly(in);
                throw th;
            }
        }
    }
    /**
     * Closes each non-null argument in order. An IOException from one item is ignored so the rest
     * still close, but an unchecked exception ends the loop.
     */
    public static void closeAll(Closeable... closeable) {
        if (closeable == null) {
            return;
        }

        for (Closeable item : closeable) {
            if (item != null) {
                try {
                    item.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    /**
     * First tries one channel transfer of the whole descriptor size. If that moves fewer bytes or
     * throws, the descriptor is reopened and destFile is rewritten with an 8192-byte loop.
     * Reopening the output stream truncates whatever the first attempt wrote.
     */
    public static boolean copyUriToFile(Context context, Uri uri, @NonNull String destFile) {
        try (
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream fileInputStream = new FileInputStream(Objects.requireNonNull(parcelFileDescriptor).getFileDescriptor());
                FileOutputStream outputStream = new FileOutputStream(destFile);
                FileChannel inChannel = fileInputStream.getChannel();
                FileChannel outChannel = outputStream.getChannel()) 
                {
            long size = inChannel.size();
            // 先尝试高效复制
            long position = outChannel.transferFrom(inChannel, 0, size);
            if (position == size) {
                return true;
            }
        } catch (Exception e) {
            ZMLog.d(TAG, e, "transferFrom exception, try FileInputStream");
        }
        // Both a short transfer and an exception reach this line, so both fall through to the
        // stream copy.
        ZMLog.d(TAG, "transferFrom failed, try FileInputStream");
        // 尝试用输入输出流复制
        try (
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream inputStream = new FileInputStream(Objects.requireNonNull(parcelFileDescriptor).getFileDescriptor());
                FileOutputStream outputStream = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            while (true) {
                int length = inputStream.read(buffer);
                if (length != -1) {
                    outputStream.write(buffer, 0, length);
                } else {
                    outputStream.flush();
                    return true;
                }
            }
        } catch (Exception e2) {
            ZMLog.d(TAG, e2, "FileInputStream exception, failed");
        }
        return false;
    }

    /**
     * Mode "wt" opens the target for writing and truncates it first. Only one channel transfer is
     * tried: a short transfer or any exception gives false, and there is no stream fallback.
     */
    public static boolean copyFileToUri2(@NonNull Context context, @NonNull File srcFile, @NonNull Uri destFile) {
        ZMLog.d(TAG, "copyFileToUri() called with: srcFile = [" + srcFile + "], destFile = [" + destFile + "]");
        try (
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(destFile,"wt");
                FileInputStream fileInputStream = new FileInputStream(srcFile);
                FileChannel inChannel = fileInputStream.getChannel();
                FileOutputStream outputStream = new FileOutputStream(Objects.requireNonNull(parcelFileDescriptor).getFileDescriptor());
                FileChannel outChannel = outputStream.getChannel()) 
                {
            long size = inChannel.size();
            // 先尝试高效复制
            long position = outChannel.transferFrom(inChannel, 0, size);
            if (position == size) {
                return true;
            }
        } catch (Exception e) {
            ZMLog.d(TAG, e, "copyFileToUri, transferFrom exception");
        }

        return false;
    }
    /**
     * Before Android Q this just copies fromFile to the path dir. From Q on, it inserts a
     * MediaStore row that carries displayName, a PNG MIME type and dir as the relative path, then
     * streams the file into the new entry in 4096-byte chunks.
     */
    public static boolean saveImageToGallery(Context context, String fromFile, String dir, String displayName) {
        // The argument checks below apply only on Q and later; the older path relies on copyFile's
        // own null checks.
        if (!ZmOsUtils.isAtLeastQ()) {
            return copyFile(fromFile, dir);
        }
        // 检查参数是否有效
        if (context == null || StringUtils.isEmptyOrNull(fromFile) ||
                StringUtils.isEmptyOrNull(dir) || StringUtils.isEmptyOrNull(displayName)) {
            return false;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME,
                displayName);
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, displayName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE,
                "image/png");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,
                dir);
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(external, contentValues);
        if (uri == null) {
            return false;
        }

        try (InputStream inStream = new FileInputStream(new File(fromFile))) {
            try (OutputStream os = resolver.openOutputStream(uri)) {
                if (os != null) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = inStream.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            ZMLog.i(TAG, "copyImageFileToDCIM fail: " + e.getCause());
            return false;
        }
        return true;
    }
    public static boolean copyStream(InputStream in, OutputStream out,
                                     @Nullable ProgressListener listener) throws IOException {
        return copyStreamWithBuffer(in, out, listener, BUFFER_SIZE);
    }
    /**
     * Neither stream is closed; out is flushed at end of stream. Progress is reported once before
     * the first read and again after every chunk, and false is returned as soon as shouldAbort
     * says stop.
     */
    public static boolean copyStreamWithBuffer(InputStream in, OutputStream out, @Nullable ProgressListener listener, int bufferSize) throws IOException {
        // available() may be 0, for example on pipes, and then 512000 is used as the total.
        int estimatedSize = in.available();
        if (estimatedSize <= 0) {
            estimatedSize = MAX_ESTIMATED_SIZE;
        }
        byte[] buf = new byte[bufferSize];
        int count = 0;
        if (shouldAbort(listener, count, estimatedSize)) {
            return false;
        }
        while (true) {
            int n = in.read(buf, 0, bufferSize);
            if (n != -1) {
                out.write(buf, 0, n);
                count += n;
                if (shouldAbort(listener, count, estimatedSize)) {
                    return false;
                }
            } else {
                out.flush();
                return true;
            }
        }
    }

    /**
     * Aborts only when a listener exists, it returns false, and the copy is under 75 percent of
     * the estimate. For example, 300000 of 512000 gives 30000000/512000 = 58, so a false reply
     * stops the copy; 400000 gives 78, so copying continues despite a false reply.
     */
    private static boolean shouldAbort(@Nullable ProgressListener listener, int count, int estimatedSize) {
        if (listener != null) {
            if (!listener.onProgress(count, estimatedSize)
                    && ((count * 100) / estimatedSize) < 75) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the transferred count equals the source size, so an empty source
     * succeeds with 0 of 0. Null paths, exceptions and short transfers give false.
     */
    public static boolean copyFile(String fromFile, String dest) {
        if (null == fromFile || null == dest) {
            return false;
        }

        try (FileInputStream fis = new FileInputStream(fromFile);
            FileOutputStream fos = new FileOutputStream(dest);
            FileChannel inChannel = fis.getChannel();
            FileChannel outChannel = fos.getChannel()) {
            long size = inChannel.size();
            // 先尝试高效复制
            long position = outChannel.transferFrom(inChannel, 0, size);
            if (position == size) {
                return true;
            }
        } catch (Exception e) {
            ZMLog.d(TAG, e, "copy file exception");
        }
        return false;
    }

    /**
     * Return true to keep copying; false asks to stop, which is honoured only below 75 percent.
     */
    public interface ProgressListener {
        boolean onProgress(int count, int estimatedSize);
    }
}
