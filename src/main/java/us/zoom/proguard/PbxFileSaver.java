/*
 * Looks up the PBX file attached to a message and copies its image into the device gallery on a
 * background thread. getPbxFile first asks the session for the file by message id and falls back
 * to the search API with the web file id. saveToGallery then picks either the downloaded file or
 * its preview image as the source. On Android Q and later the copy goes through a gallery URI; on
 * earlier versions it goes into the capture directory, followed by a media scan. The SaveCallback
 * gets onSaveStart before the thread starts and onSaveResult from the worker thread, or at once on
 * the calling thread for early failures.
 */
package us.zoom.proguard;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.IPBXMessageSearchAPI;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.libtools.utils.ZmOsUtils;

public class PbxFileSaver {

    /**
     * Log tag for the debug messages written when a copy fails.
     */
    private static final String TAG = "z50";

    /**
     * Both callbacks receive the session and message ids passed to saveToGallery, so one callback
     * can tell several concurrent saves apart.
     */
    public interface SaveCallback {
        void onSaveStart(@Nullable String sessionId, @Nullable String messageId);
        void onSaveResult(@Nullable String sessionId, @Nullable String messageId,
                          boolean succeeded);
    }

    /**
     * Returns null for an empty or null session id or message id, or when the data or search API
     * is unavailable; otherwise it returns whatever PbxFileItem.fromPbxFile makes of the file
     * found.
     */
    public static PbxFileItem getPbxFile(@Nullable String sessionId,
                                         @Nullable String messageId,
                                         @Nullable String webFileId) {

        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(messageId)) {
            return null;
        }

        IPBXMessageDataAPI dataAPI = PbxSessionManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return null;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        PhoneProtos.PBXFile file = null;
        if (session != null) {
            file = session.getFileByMessageId(messageId);
        }

        // The search fallback runs when the session is unknown or has no file for this message;
        // webFileId is used only on this path.
        if (file == null) {
            IPBXMessageSearchAPI searchAPI = PbxSessionManager.getInstance().getMessageSearchAPI();
            if (searchAPI == null) {
                return null;
            }
            return PbxFileItem.fromPbxFile(searchAPI.searchFile(sessionId, messageId, webFileId));
        } else {
            return PbxFileItem.fromPbxFile(file);
        }
    }

    /**
     * 保存 pbx file 到手机相册
     *
     * @param context       上下文
     * @param sessionId     会话id
     * @param messageId     消息id
     * @param webFileId     文件id
     * @param previewTried  定义图片是经过预览
     * @param callback      回调
     */
    public static void saveToGallery(@Nullable Context context,
                                     @Nullable String sessionId, @Nullable String messageId,
                                     @Nullable String webFileId,
                                     boolean previewTried,
                                     @Nullable SaveCallback callback) {
        // With no callback nothing could be reported, so the whole save is skipped.
        if (callback == null) {
            return;
        }
        if (context == null) {
            callback.onSaveResult(sessionId, messageId, false);
            return;
        }
        
        PbxFileItem file = getPbxFile(sessionId, messageId, webFileId);
        // Missing files and unsupported types fail right away, before any thread is started.
        if (file == null || !FileTypeUtils.isSupportedType(file.getFileType())) {
            callback.onSaveResult(sessionId, messageId, false);
            return;
        }

        String sourcePath;
        // Examples: previewTried true and the file not downloaded gives the preview path;
        // previewTried true, downloaded and decodable gives the local path; previewTried false
        // always gives the local path.
        if (previewTried && (!file.isFileDownloaded() ||
                !ImageUtil.isDecodableImageFile(file.getLocalPath()))) {
            sourcePath = file.getPicturePreviewPath();
        } else {
            sourcePath = file.getLocalPath();
        }

        Thread thread = new Thread("SaveImage") {
            @Override
            public void run() {
                // Decodability is checked again on the worker thread because the chosen path, for
                // example the preview path, has not been checked yet.
                if (!ImageUtil.isDecodableImageFile(sourcePath)) {
                    notifyResult(false);
                    return;
                }

                File file = new File(sourcePath);

                // On Q and later the copy is written to a URI from createGalleryUri; a null URI or
                // a failed copy falls through to the failure report at the end.
                if (ZmOsUtils.isAtLeastQ()) {
                    Context appContext = VideoBoxApplication.getGlobalContext();
                    if (appContext == null) {
                        return;
                    }
                    Uri uri = ZmMimeTypeUtils.createGalleryUri(appContext, file);
                    if (uri != null) {
                        if (FileIoUtils.copyFileToUri2(appContext, file, uri)) {
                            notifyResult(true);
                            return;
                        } else {
                            ZMLog.d(TAG, "saveToGallery, copyFileToUri failure");
                        }
                    }
                } else {
                    File directory = ImageUtil.getCaptureDirectory();
                    if (directory == null) {
                        // Without a capture directory the save is reported as failed.
                        notifyResult(false);
                        return;
                    }
                    // The target keeps the source file name inside the capture directory.
                    final String newFilePath = directory.getPath() + File.separator + file.getName();
                    File newFile = new File(newFilePath);
                    // A non-empty file with the same name counts as already saved and is reported
                    // as a success without copying.
                    if (newFile.exists() && newFile.length() > 0) {
                        notifyResult(true);
                        return;
                    }

                    try (FileInputStream inSteam = new FileInputStream(file);
                         FileChannel inChannel = inSteam.getChannel();
                         FileOutputStream outputStream = new FileOutputStream(newFile);
                         FileChannel outChannel = outputStream.getChannel()) {
                        // transferFrom copies from position 0 up to the source size; if zero bytes
                        // are copied (an empty source), control falls through to the failure
                        // report.
                        long bytes = outChannel.transferFrom(inChannel, 0, inChannel.size());
                        if (bytes > 0) {
                            // The media scan registers the new file so the gallery can list it; it
                            // uses the caller's context, not the application context.
                            ZmMimeTypeUtils.scanMediaFile(context, newFile,
                                    ImageUtil.resolveImagePath(newFilePath));
                            notifyResult(true);
                            return;
                        }
                    } catch (Exception e) {
                        // Any I/O error is only logged here and then ends in the failure report
                        // below.
                        ZMLog.d(TAG, "saveToGallery, copyFileToUri failure");
                    }
                }

                // Reached by every path on this thread that neither reported success nor returned
                // early.
                notifyResult(false);
            }

            private void notifyResult(boolean success) {
                // Runs on the worker thread, so a callback that touches views has to switch
                // threads itself.
                callback.onSaveResult(sessionId, messageId, success);
            }
        };

        // onSaveStart is called before the thread starts, so it comes before any onSaveResult from
        // that thread.
        callback.onSaveStart(sessionId, messageId);
        thread.start();
    }
}
