/*
 * Checks a chat file by looking it up by its web file id, and shows a not-exist dialog when the
 * file is missing.
 */
package us.zoom.proguard;

import android.app.Activity;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

/** Whether a chat file can be opened in the file viewer. */
public class FilePreviewHelper {
    /**
     * True when the messenger's file manager knows the file; otherwise the user is told that the
     * file doesn't exist.
     */
    public static boolean previewFile(Activity activity, String webFileId) {
        MMFileContentMgr fileMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        // An empty id skips the lookup and is treated as a missing file.
        ZoomFile file = fileMgr == null || StringUtils.isEmptyOrNull(webFileId) ? null : fileMgr.getFileWithWebFileID(webFileId);
        if (file == null) {
            if (activity != null) {
                ChatFileUiHelper.showFileNotExistDialog(activity, webFileId);
            }
            return false;
        }
        // The looked-up object only proves that the file exists, so it is released before
        // returning true.
        fileMgr.destroyFileObject(file);
        return true;
    }
}
