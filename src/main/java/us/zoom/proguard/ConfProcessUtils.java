/*
 * Shares conference process state through files in the app's files directory. A marker file named
 * conf_process_ready means ready by its existence alone; setConfProcessReadyFlag2 creates or
 * deletes it. A file named conf_process_id holds the process id as decimal text. Each method
 * rebuilds the path from the application context, adding a trailing slash before the file name.
 */
package us.zoom.proguard;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

public class ConfProcessUtils {
    private static final String TAG = "ZmBusinessModuleUtils";

    /**
     * Returns false, with a report, when there is no app context. Returns true when the files
     * directory is unavailable. Otherwise returns whether the marker exists.
     */
    public static boolean isConfProcessReady() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            ErrorReporter.reportNullPointer("isConfProcessReady");
            return false;
        } else {
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                ZMLog.e(TAG, "isConfProcessReady, getFilesDir returned null");
                return true;
            } else {
                String path = filesDir.getAbsolutePath();
                // Ensures one separator, so a directory path such as /x/files becomes
                // /x/files/conf_process_ready.
                if (!path.endsWith("/")) {
                    path = StringUtils.concat(path, "/");
                }

                File openFile = new File(StringUtils.concat(path, "conf_process_ready"));
                return openFile.exists();
            }
        }
    }

    public static boolean isConfUIPreloaded() {
        return ConfUiPreloader.isConfUiPreloaded();
    }

    /**
     * Returns -1 when the context, directory or file is missing or the read fails. A call off the
     * main thread is reported but still reads the file.
     */
    public static int getConfProcessId() {
        int pid = -1;
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            ErrorReporter.reportNullPointer("getConfProcessId");
            return pid;
        }

        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("getConfProcessId");
        }

        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            ZMLog.e(TAG, "getConfProcessId, getFilesDir returned null");
            return pid;
        } else {
            String path = filesDir.getAbsolutePath();
            if (!path.endsWith("/")) {
                path = StringUtils.concat(path, "/");
            }

            File openFile = new File(StringUtils.concat(path, "conf_process_id"));
            if (!openFile.exists()) {
                return pid;
            } else {
                // Reads the available bytes and parses them as an int. Content 12345 returns
                // 12345, while a trailing newline or other text makes parseInt throw and the catch
                // returns -1.
                try (FileInputStream input = new FileInputStream(openFile)) {
                    int length = input.available();
                    byte[] buffer = new byte[length];
                    input.read(buffer);
                    String processId = new String(buffer);
                    return Integer.parseInt(processId);
                } catch (Exception e) {
                    ZMLog.e(TAG, e, "getConfProcessId, File read failed");
                    return pid;
                }
            }
        }
    }

    /**
     * True creates the marker, leaving an existing one in place; an IOException just leaves it
     * absent. False deletes it. Nothing happens when the files directory is null or is not a
     * directory.
     */
    public static void setConfProcessReadyFlag2(boolean ready) {
        ZMLog.i(TAG, "setConfProcessReadyFlag(%b)", ready);
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            ErrorReporter.reportNullPointer("setConfProcessReadyFlag ready=" + ready);
            return;
        }
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            ZMLog.e(TAG, "setConfProcessReadyFlag, getFilesDir returned null");
        } else {
            File files = filesDir.mkdir() ? filesDir : filesDir;
            if (!files.exists() || !files.isDirectory()) {
                return;
            }
            String path = files.getAbsolutePath();
            if (!path.endsWith("/")) {
                path = StringUtils.concat(path, "/");
            }

            File openFile = new File(StringUtils.concat(path, "conf_process_ready"));
            if (ready) {
                try {
                    openFile.createNewFile();
                } catch (IOException ex) {

                }
            } else {
                openFile.delete();
            }
        }
    }

    /**
     * Logs the state and allows the feature only for state 0.
     */
    public static boolean canShowZappFeature(int state) {
        ZMLog.d(TAG, "canShowZappFeature state=%d", state);
        return state == 0;
    }
}
