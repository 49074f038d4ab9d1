/*
 * Saves a byte payload under a given file name in two stages: SaveFileTask first writes it into
 * the app temp directory, then copies it into a DCIM snapshot folder, asks for a media scan of the
 * copy and deletes the temp file. saveExportFile resolves the temp directory from the caller's
 * context. saveInBackground checks for the application context and the storage-write permission
 * before handing the task to ZmThreadUtils.schedule. The callback reports only the copy step;
 * every earlier early return ends without calling it. A separate static slot holds one pending
 * SaveInfo, which the save path itself never reads.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.libtools.utils.ZmOsUtils;

public class MeetingWebSaveHelper {
    private static final String TAG = "MeetingWebSaveHelper";

    public static final int SAVE_REQUEST_CODE = 1031;

    /**
     * Single shared slot: each setPendingSaveInfo overwrites the previous value, and the methods
     * here only store and return it.
     */
    private static SaveInfo pendingSaveInfo;

    /**
     * Returns null for a null context, which makes saveExportFile skip the save entirely.
     */
    public static String getSaveDir(Context context) {
        if (context != null) {
            return FileUtils2.getTempDirPath(context);
        }
        return null;
    }

    /**
     * When the temp directory is null, no file is written and the callback is not called. The
     * missing-context and permission checks in saveInBackground end the same way.
     */
    public static void saveExportFile(Context context, SaveInfo info, SaveCallback callback) {
        String saveDir = getSaveDir(context);
        ZMLog.i(TAG, "saveExportFile dir=%s", saveDir);
        if (saveDir != null) {
            saveInBackground(saveDir, info, callback);
        }
    }

    private static void saveInBackground(String dir, SaveInfo info, SaveCallback callback) {
        Context context = ZmBaseApplication.getAppContext();
        if (null == context) {
            return;
        }
        // The permission check runs only when SDK_INT is strictly above M, so on M and below the
        // task is scheduled without asking; a denied permission returns without calling the
        // callback.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            int result = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // From here on, the outcome reaches the caller only through the callback, which is invoked
        // from inside SaveFileTask.run.
        ZmThreadUtils.schedule(new SaveFileTask(dir, info, callback));
    }

    public static void setPendingSaveInfo(SaveInfo info) {
        pendingSaveInfo = info;
    }

    /**
     * Creates the directory if needed (the mkdirs result is ignored) and joins the parts with one
     * separator, e.g. dir "/cache/tmp" and "a.png" give "/cache/tmp/a.png".
     */
    private static File buildSaveFile(String dir, String fileName) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return new File(StringConcatUtils.concat(StringBuilderHelper.createStringBuilder(dir), File.separator, fileName));
    }

    /**
     * On Android Q and later the result is a relative path starting with DIRECTORY_DCIM, e.g.
     * "DCIM/zoom/<record path>"; earlier versions return an absolute path under external storage.
     * A non-empty "sdk_annotation_snapshot_path" preference replaces the zoom/record part.
     */
    private static String getSnapshotDir() {
        String snapshotDir;
        String zoomFolderName = MeetingCommonUtils.getRecordPath();
        String defaultPath ;
        if (ZmOsUtils.isAtLeastQ()) {
            defaultPath = StringBuilderHelper.createStringBuilder(Environment.DIRECTORY_DCIM).append(File.separator).append("zoom").append(File.separator).append(zoomFolderName).toString();
            String customPath = PreferenceUtil.readStringValue("sdk_annotation_snapshot_path", null);
            if (!TextUtils.isEmpty(customPath)) {
                snapshotDir = StringUtils.concat(Environment.DIRECTORY_DCIM, customPath);
            } else {
                snapshotDir = defaultPath;
            }
        } else {
            defaultPath = StringConcatUtils.concat(StringBuilderHelper.createStringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append(Environment.DIRECTORY_DCIM).append(File.separator).append("zoom"),
                    File.separator, zoomFolderName);
            // The custom preference value is appended right after DCIM with no separator, so
            // "/shots" gives "<external>/DCIM/shots"; the value therefore has to start with a
            // separator to form a subfolder.
            snapshotDir = PreferenceUtil.readStringValue("sdk_annotation_snapshot_path", null);
            if (!TextUtils.isEmpty(snapshotDir)) {
                snapshotDir = StringBuilderHelper.createStringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append(Environment.DIRECTORY_DCIM).toString() + snapshotDir;
            } else {
                snapshotDir = defaultPath;
            }
        }
        return snapshotDir;
    }

    /**
     * Replaces any existing file, writes the whole array in one call and flushes; it returns true
     * only when all of that succeeds. FileNotFoundException and IOException are handed to
     * ErrorReporter.rethrowAsRuntime, and if that returns, the method falls through to false, as
     * it does for any other Throwable.
     */
    private static boolean writeFile(File file, byte[] data) {
        FileOutputStream out = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // A null data array throws here after the empty file was created; the Throwable branch
            // catches it and the result is false.
            ZMLog.d(TAG, "saveExportFile: data.length= " + data.length);
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            return true;
        } catch (FileNotFoundException e) {
            ErrorReporter.rethrowAsRuntime(e);
        } catch (IOException e) {
            ErrorReporter.rethrowAsRuntime(e);
        } catch (Throwable e) {
            // Any other failure also counts as an unsaved file.
        } finally {
            // Closing in finally releases the stream on both the success and the failure path; a
            // close failure also goes to rethrowAsRuntime.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ErrorReporter.rethrowAsRuntime(e);
                }
            }
        }
        return false;
    }

    public static SaveInfo getPendingSaveInfo() {
        return pendingSaveInfo;
    }

    /**
     * Immutable pair of target file name and raw bytes, carried from the caller into SaveFileTask.
     */
    public static class SaveInfo {
        private final String fileName;
        private final byte[] data;

        public SaveInfo(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }



        @Override
        public String toString() {
            // Prints every byte of data, so the string grows with the payload size.
            return TextAppender.append(StringBuilderHelper.createStringBuilder("SaveInfo{fileName='"), fileName, '\'', ", data=").append(Arrays.toString(data)).append('}').toString();
        }
    }

    public interface SaveCallback {
        void onResult(boolean result);
    }

    /**
     * Runs one complete save: temp write, copy to the snapshot directory, media scan, temp cleanup
     * and callback.
     */
    private static class SaveFileTask implements Runnable {

        private final String dir;
        private final SaveInfo info;
        private final SaveCallback callback;

        public SaveFileTask(String dir, SaveInfo info, SaveCallback callback) {
            this.dir = dir;
            this.info = info;
            this.callback = callback;
        }

        @Override
        public void run() {
            // info.data must be non-null; its length is read here, before anything is written.
            ZMLog.i(TAG, "SaveFileTask start dir=%s fileName=%s dataleng=%s", dir, info.fileName, info.data.length);
            File file = buildSaveFile(dir, info.fileName);
            boolean saveTmpResult = writeFile(file, info.data);
            // A failed temp write removes any partial file and returns without calling the
            // callback.
            if (!saveTmpResult) {
                FileUtils2.deleteFile(file.getPath());
                ZMLog.e(TAG, "SaveFileTask saveTmpResult false");
                return;
            }

            Context context = ZmBaseApplication.getAppContext();
            // Without an application context, the temp file stays in place and no callback is
            // made.
            if (context == null) {
                return;
            }
            String dstDir = getSnapshotDir();
            String srcFile = file.getAbsolutePath();
            ZMLog.e(TAG, "SaveFileTask start to copy file from %s to %s,filename=%s", srcFile, dstDir, info.fileName);
            if (FileUtils2.copyFile(context, srcFile, dstDir, info.fileName)) {
                // The scanned path appends fileName directly to dstDir; no separator is added
                // here.
                String dirFilePath = StringBuilderHelper.createStringBuilder(dstDir).append(info.fileName).toString();
                ZmMimeTypeUtils.scanMediaFile(ZmBaseApplication.getAppContext(), new File(dirFilePath), null);
                // The temp copy is deleted after either copy outcome, so only the DCIM copy
                // remains after a success.
                FileUtils2.deleteFile(file.getPath());

                ZMLog.e(TAG, "SaveFileTask succ dcim dir=%s", dstDir);
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                FileUtils2.deleteFile(file.getPath());
                ZMLog.e(TAG, "SaveFileTask fail dcim dir=%s", dstDir);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        }
    }
}
