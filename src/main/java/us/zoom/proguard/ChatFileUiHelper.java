/*
 * Static helpers behind chat file actions: finding a file of a message by index or web id,
 * previewing it, saving images and videos to the gallery, removing a file from a message, copying
 * links, pausing transfers and checking transfer policy before any of these run. Most methods
 * fetch the messenger and the file content manager from the provider on each call and quietly
 * return when either is missing. The check methods ask the provider for a restriction code, allow
 * only certain codes and otherwise show a matching dialog through the private show helpers.
 * Gallery saves copy on a background thread or the RxJava io scheduler and report back with a
 * toast on the main thread.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.mm.EmbeddedFileIntegrationMgr;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;
import com.belrozo.videobox.view.mm.sticker.StickerCacheHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.data.FileInfo;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.IMainService;
import us.zoom.videomeetings.R;

public class ChatFileUiHelper {
    private static final String logTag = "ZmChatFileUIHelper";
    /**
     * Bundle key for the file web id that openFileInfoByIndex passes to the session picker; the
     * next key carries the whiteboard link in the same bundle.
     */
    public static final String fileIdKey = "fileid";
    public static final String whiteboardLinkKey = "wblink";

    /**
     * Returns 0 for any message type other than 59 or 60, so callers get index 0 for single-file
     * messages. For those two types it returns the index of the first fileIds entry whose web id
     * matches, or -1 when the list is null or has no match.
     */
    public static long getFileIndexByWebId(MMMessageItem item, String fileWebId) {
        if (item.messageType != 59 && item.messageType != 60) {
            return 0L;
        }
        List<ZoomMessage.FileID> list = item.fileIds;
        if (list != null) {
            for (ZoomMessage.FileID fileID : list) {
                if (StringUtils.isEqual(fileWebId, fileID.fileWebID)) {
                    return fileID.fileIndex;
                }
            }
        }
        return -1L;
    }

    /**
     * Linear scan of the message's fileIds; the first entry with the same index wins. Returns null
     * when the list is null or no entry has that index.
     */
    public static String getFileWebIdByIndex(MMMessageItem item, long index) {
        List<ZoomMessage.FileID> list = item.fileIds;
        if (list != null) {
            for (ZoomMessage.FileID fileID : list) {
                if (index == fileID.fileIndex) {
                    return fileID.fileWebID;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Despite its name this returns the file's extension, not its name: "" when the stored name
     * has no extension, null when the content manager or the file lookup fails. The file object is
     * handed back to the manager once the name has been read.
     */
    private static String getFileNameByWebId(String fileWebId) {
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr == null) {
            return null;
        }
        ZoomFile fileWithWebFileID = fileContentMgr.getFileWithWebFileID(fileWebId);
        if (fileWithWebFileID == null) {
            return null;
        }
        String extension = FileUtils2.getFileExtension(fileWithWebFileID.getFileName()) != null
                ? FileUtils2.getFileExtension(fileWithWebFileID.getFileName()) : "";
        fileContentMgr.destroyFileObject(fileWithWebFileID);
        return extension;
    }

    /**
     * Opens a downloaded file with the system viewer; nothing happens for an empty web id, a
     * missing file object or a file with no local path, so files that are not yet downloaded are
     * silently ignored.
     */
    public static void previewFile(Activity activity, String fileWebId) {
        ZoomFile fileWithWebFileID;
        if (StringUtils.isEmptyOrNull(fileWebId)) {
            return;
        }
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr != null && (fileWithWebFileID = fileContentMgr.getFileWithWebFileID(fileWebId)) != null) {
            MMZoomFile zoomFile = MMZoomFile.initWithZoomFile(fileWithWebFileID, fileContentMgr);
            if (zoomFile == null) {
                return;
            }
            String localPath = zoomFile.getLocalPath();
            if (!StringUtils.isEmptyOrNull(localPath)) {
                boolean notSupported = true;
                ZmMimeTypeUtils.MimeTypeInfo mimeTypeInfo = ZmMimeTypeUtils.getMimeTypeInfo(zoomFile.getFileName());
                // MIME file type 7 goes through openFile with its extra flag set, any other known
                // type through viewFile. When no MIME info is found neither branch runs,
                // notSupported stays true and the "not supported" dialog is shown.
                if (mimeTypeInfo != null && mimeTypeInfo.fileType == 7) {
                    notSupported = !ZmMimeTypeUtils.openFile(ZmBaseApplication.getAppContext(), new File(localPath), true);
                } else if (mimeTypeInfo != null) {
                    notSupported = !ZmMimeTypeUtils.viewFile(ZmBaseApplication.getAppContext(), new File(localPath));
                }
                // The alert needs an activity; with a null activity a failed preview gives no
                // feedback at all.
                if (notSupported && activity != null) {
                    new CustomAlertDialog.Builder(activity).setMessageRes(R.string.zm_lbl_system_not_support_preview).setPositiveButtonRes(R.string.zm_btn_ok, (DialogInterface.OnClickListener) null).show();
                }
            }
        }
    }

    /**
     * A file of a multi-file message (types 59 and 60) is removed from it; any other message is
     * deleted whole.
     */
    public static void deleteMessage(MMMessageItem item, int fileIndex) {
        if (item.messageType == 59 || item.messageType == 60) {
            deleteSingleFile(ZmBaseApplication.getAppContext(), item, fileIndex);
            return;
        }
        // Deleting the whole message needs both a messenger and a session for the item's session
        // id; if either is missing the call does nothing.
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(item.sessionId);
        if (session != null) {
            session.deleteMessage(item.messageId);
        }
    }

    /**
     * Removes one file from a message of type 59 or 60 by editing the message rather than deleting
     * it. It rebuilds the text body, keeps the mentions, drops the style entry tied to the removed
     * file and re-sends the edit through the session. Null context or item, other types, a missing
     * messenger, session or message, or a message sent by someone else all end the call without
     * change.
     */
    public static void deleteSingleFile(Context context, MMMessageItem item, int fileIndex) {
        ZoomBuddy myself;
        ZoomMessage messageById;
        boolean hasAtAll = false;
        if (context != null && item != null) {
            if (item.messageType != 60 && item.messageType != 59) {
                return;
            }
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger != null && (myself = messenger.getMyself()) != null) {
                ZoomChatSession sessionById = messenger.getSessionById(item.sessionId);
                if (sessionById != null && (messageById = sessionById.getMessageById(item.messageId)) != null) {
                    // Only the sender may edit the message; files in messages from other users are
                    // left alone.
                    if (!StringUtils.isEqual(messageById.getSenderID(), myself.getJid())) {
                        return;
                    }
                    // The edited body is the current body unchanged, or "" when the message has no
                    // text, so only the file list changes.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TextUtils.isEmpty(messageById.getBody()) ? "" : messageById.getBody());
                    ZMsgProtos.AtInfoList msgAtInfoList = messageById.getMsgAtInfoList();
                    // An empty mention list is turned into null; when present, the list is passed
                    // to the edit unchanged so mentions survive.
                    List<ZMsgProtos.AtInfoItem> atInfoItemList = (msgAtInfoList == null || CollectionUtils.isEmpty((Collection) msgAtInfoList.getAtInfoItemList())) ? null : msgAtInfoList.getAtInfoItemList();
                    if (atInfoItemList != null) {
                        Iterator<ZMsgProtos.AtInfoItem> iterator = msgAtInfoList.getAtInfoItemList().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (iterator.next().getType() == 2) {
                                hasAtAll = true;
                                break;
                            }
                        }
                    }
                    // Web id of the file being removed; the style entry carrying this id is left
                    // out of the rebuilt list below.
                    String fileWebIdByIndex = getFileWebIdByIndex(item, fileIndex);
                    ArrayList<ZMsgProtos.FontStyleItem> fontStyleItems = new ArrayList<>();
                    int length = spannableStringBuilder.length();
                    long fontStyleVersion = messenger.getFontStyleVersion();
                    ZMsgProtos.FontStyle fontStyte = messageById.getFontStyte();
                    if (fontStyte != null && fontStyte.getItemList() != null) {
                        // Keeps each typed style entry that belongs to another file and whose type
                        // lies in [1048576, 549755813888). Each kept entry gets a zero-width range
                        // placed after the body. Example: body "hi" (length 2) with two kept
                        // entries gives ranges 2–2 and 3–3, each stamped with the messenger's
                        // current font style version.
                        for (ZMsgProtos.FontStyleItem fontStyleItem : fontStyte.getItemList()) {
                            if (fontStyleItem.hasType() && !StringUtils.isEqual(fontStyleItem.getFileId(), fileWebIdByIndex)) {
                                long type = fontStyleItem.getType();
                                if (type >= 1048576 && type < 549755813888L) {
                                    fontStyleItems.add(ZMsgProtos.FontStyleItem.newBuilder(fontStyleItem).setStartpos(length).setEndpos(length).setVersion(fontStyleVersion).build());
                                    length++;
                                }
                            }
                        }
                    }
                    // The edit is addressed by the message's XMPP guid and keeps its end-to-end
                    // flag; the localized fallback text is passed along for the encrypted case.
                    // Only success is logged; a failed edit leaves no trace here.
                    if (sessionById.editMessageByXMPPGuid(spannableStringBuilder, messageById.getMessageXMPPGuid(), item.sessionId, messageById.isE2EMessage(), false, context.getResources().getString(R.string.zm_msg_e2e_fake_message), atInfoItemList, hasAtAll, fontStyleItems, null)) {
                        ZMLog.d(logTag, "deleteSingleFile success!", new Object[0]);
                    }
                }
            }
        }
    }

    /**
     * Opens the session and contact picker to share one file of the message. The file is found by
     * its index in fileIds for the web id and in linkedFiles for a whiteboard link; the first
     * match in each list is used.
     */
    public static void openFileInfoByIndex(Fragment fragment, MMMessageItem item, int fileIndex) {
        List<ZoomMessage.FileID> list = item.fileIds;
        String whiteboardLink = null;
        String fileWebId = null;
        if (list != null) {
            for (ZoomMessage.FileID fileID : list) {
                if (fileIndex == fileID.fileIndex) {
                    fileWebId = fileID.fileWebID;
                    break;
                }
            }
        }
        if (!CollectionUtils.isEmpty(item.linkedFiles)) {
            for (MMZoomFile zoomFile : item.linkedFiles) {
                if (zoomFile != null && zoomFile.getFileIndex() == fileIndex) {
                    whiteboardLink = zoomFile.getWhiteboardLink();
                    break;
                }
            }
        }
        // At least one of the two identifiers must be present, otherwise there is nothing to
        // share.
        if (StringUtils.isEmptyOrNull(whiteboardLink) && StringUtils.isEmptyOrNull(fileWebId)) {
            return;
        }
        ZMsgProtos.FileIntegrationShareInfo fileIntegrationShareInfo = item.fileIntegrationShareInfo;
        // Sharing is offered only when the item is not restricted for sharing and the file is not
        // kept in third-party storage; a null share info counts as local storage.
        boolean thirdFileStorage = fileIntegrationShareInfo != null && fileIntegrationShareInfo.getThirdFileStorage();
        boolean canShare = !item.isRestrictedForShare() && !thirdFileStorage;
        // Either value may be null here; the receiving fragment reads them back with fileIdKey and
        // whiteboardLinkKey.
        Bundle bundle = BundleUtil.createBundle(fileIdKey, fileWebId, whiteboardLinkKey, whiteboardLink);
        ZmChatUIHelper.showSelectSessionAndBuddy(fragment, fragment.getClass().getName(), bundle, false, false, ZoomMessengerProvider.hasZoomMessenger2(), 0, true, 50000, canShare, false);
    }

    /**
     * Saves one file of the message: an image already on disk goes to the gallery, anything else
     * is queued for download. File type, transfer policy and size limit are checked first, in that
     * order, and each failure ends the call, with a dialog for the policy and size cases.
     */
    public static void openFileByIndex(Fragment fragment, MMMessageItem item, long fileIndex) {
        String fileWebIdByIndex = getFileWebIdByIndex(item, fileIndex);
        if (StringUtils.isEmptyOrNull(fileWebIdByIndex)) {
            return;
        }
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr == null) {
            return;
        }
        ZoomFile fileWithWebFileID = fileContentMgr.getFileWithWebFileID(fileWebIdByIndex);
        if (fileWithWebFileID != null) {
            MMZoomFile zoomFile = MMZoomFile.initWithZoomFile(fileWithWebFileID, fileContentMgr);
            String localPath = zoomFile.getLocalPath();
            int fileType = zoomFile.getFileType();
            // Only file types 1, 4 and 5 are handled; other types return without any feedback.
            if (fileType != 1 && fileType != 4 && fileType != 5) {
                return;
            }
            // The type check runs on the extension taken from the file's name, so it does not
            // depend on whether the file has been downloaded yet.
            if (!checkFileOperation(fragment.getActivity(), FileUtils2.getFileExtension(zoomFile.getFileName()), "")) {
                return;
            }
            // The size check runs before the local-file check, so an over-limit file is refused
            // even when a copy is already on disk.
            if (!ChatHelper.isFileSizeAllowed(zoomFile.getFileSize())) {
                showDownloadSizeRestriction(fragment.getActivity());
                return;
            } else if (!StringUtils.isEmptyOrNull(localPath) && FileUtils.fileExists(localPath) && ImageUtil.isDecodableImageFile(localPath)) {
                saveImageToGallery(fragment, new File(localPath));
                return;
            } else {
                ChatFileDownloader.getInstance().downloadFile(item.sessionId, item.messageId, fileIndex);
                return;
            }
        }
    }

    /**
     * Copies an image file into the device gallery on a new thread, showing a waiting dialog first
     * and a toast at the end. Null, empty or missing files return at once without a dialog. Must
     * be called on a thread with a Looper, because the Handler created below posts the result back
     * to that thread.
     */
    public static void saveImageToGallery(final Fragment fragment, File file) {
        if (file == null) {
            return;
        }
        final String absolutePath = file.getAbsolutePath();
        if (StringUtils.isEmptyOrNull(absolutePath) || !FileUtils.fileExists(absolutePath)) {
            return;
        }
        final Handler handler = new Handler();
        Thread thread = new Thread("SaveImage") {
            @Override
            public void run() {
                // The path is checked again on the worker thread because the file may be gone by
                // the time the thread runs.
                if (StringUtils.isEmptyOrNull(absolutePath)) {
                    return;
                }
                File sourceFile = new File(absolutePath);
                if (!sourceFile.exists()) {
                    return;
                }
                Context context = ZmBaseApplication.getAppContext();
                // On Android Q and later the copy goes to a gallery Uri from ZmMimeTypeUtils; on
                // older versions it is written straight into the capture directory.
                if (ZmOsUtils.isAtLeastQ()) {
                    if (context == null) {
                        return;
                    }
                    Uri uri = ZmMimeTypeUtils.createGalleryUri(context, sourceFile);
                    if (uri != null) {
                        if (FileUtils2.copyFileToUri(context, sourceFile, uri)) {
                            notifyResult(true);
                            return;
                        }
                        // A null Uri or a failed copy both fall through to the final
                        // notifyResult(false).
                        ZMLog.d(logTag, "saveToGallery, copyFileToUri failure");
                    }
                } else {
                    File saveDirectory = ImageUtil.getCaptureDirectory();
                    if (saveDirectory == null) {
                        notifyResult(false);
                        return;
                    }
                    // The target keeps the source file name, so saving two sources with the same
                    // name writes into one target.
                    String targetPath = saveDirectory.getPath() + File.separator + sourceFile.getName();
                    File targetFile = new File(targetPath);
                    // An existing non-empty target is treated as already saved: success is
                    // reported and nothing is overwritten.
                    if (targetFile.exists() && targetFile.length() > 0L) {
                        notifyResult(true);
                        return;
                    }
                    // Try-with-resources closes all four streams and channels even when the
                    // transfer throws.
                    try (FileInputStream inputStream = new FileInputStream(sourceFile);
                         FileOutputStream outputStream = new FileOutputStream(targetFile);
                         FileChannel inputChannel = inputStream.getChannel();
                         FileChannel outputChannel = outputStream.getChannel()) {
                        // A copy that moves zero bytes, as with an empty source, counts as a
                        // failure and reaches notifyResult(false).
                        if (outputChannel.transferFrom(inputChannel, 0L, inputChannel.size()) > 0L) {
                            if (context != null) {
                                // The new file is handed to the media scanner so that it shows up
                                // in the gallery.
                                ZmMimeTypeUtils.scanMediaFile(context, targetFile, ImageUtil.resolveImagePath(targetPath));
                                notifyResult(true);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        ZMLog.d(logTag, "saveToGallery, copyFileToUri failure");
                    }
                }
                notifyResult(false);
            }

            // Posts to the Handler made on the calling thread, so dismissing the dialog and
            // showing the toast happen there and not on the worker thread.
            private void notifyResult(final boolean success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached while the copy ran; then neither the
                        // dialog nor the toast is touched.
                        if (fragment != null && fragment.isAdded()) {
                            FragmentManager fragmentManager = fragment.getFragmentManager();
                            if (fragmentManager == null) {
                                return;
                            }
                            // Looks up the waiting dialog by the same tag under which it was shown
                            // below.
                            Fragment dialogFragment = fragmentManager.findFragmentByTag("WaitingDialog");
                            if (dialogFragment instanceof WaitingDialog) {
                                ((WaitingDialog) dialogFragment).dismissAllowingStateLoss();
                            }
                            if (fragment.getActivity() == null) {
                                return;
                            }
                            ZMToast.showToast(success ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727, ZMToast.LENGTH_SHORT);
                        }
                    }
                });
            }
        };
        // The waiting dialog is shown before the thread starts so that notifyResult can find it.
        // With a null fragment the copy still runs, but nothing can be shown or dismissed.
        if (fragment != null) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager == null) {
                // A fragment without a fragment manager stops the save entirely; the thread is
                // never started.
                return;
            }
            DialogHelper.showDialog(R.string.zm_msg_waiting, true, fragmentManager, "WaitingDialog");
        }
        thread.start();
    }

    /**
     * Shows the dialog for uploads restricted to a scope; it needs both a messenger and an
     * activity.
     */
    private static void showUploadByAdminRestriction(FragmentActivity activity) {
        if (ZoomMessengerProvider.getZoomMessenger2() == null || activity == null) {
            return;
        }
        ConfDialogFactory.newInstance(activity.getString(R.string.zm_mm_retriction_upload_file_scope_311833)).show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
    }

    /**
     * Shows the file type restriction dialog with the type inserted into the message; an empty
     * type shows nothing.
     */
    private static void showFileTypeRestriction(FragmentActivity activity, String fileType, boolean isUpload) {
        if (ZoomMessengerProvider.getZoomMessenger2() == null || activity == null || TextUtils.isEmpty(fileType)) {
            return;
        }
        ConfDialogFactory.newInstance(activity.getString(isUpload ? R.string.zm_mm_retriction_upload_file_type_311833 : R.string.zm_mm_retriction_download_file_type_311833, fileType)).show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
    }

    /**
     * Shows the size limit dialog with the limit in whole megabytes. The messenger supplies one
     * limit for uploads and another for downloads; while the conference process runs, the
     * conference file transfer limit replaces both.
     */
    private static void showFileSizeRestriction(FragmentActivity activity, boolean isUpload) {
        IDefaultConfContext confContext;
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null || activity == null) {
            return;
        }
        long maxRawFileSizeInByte = isUpload ? messenger.getMaxRawFileSizeInByte4Ext() : messenger.getMaxRawFileSizeInByte();
        if (BusinessModuleManager.getInstance().isConfProcessRunning() && (confContext = ConfInstMgr.getInstance().getDefaultConfContext()) != null) {
            maxRawFileSizeInByte = confContext.getFileTransferLimitSize();
        }
        // The byte limit is divided by 1048576 with integer division. Example: 52428800 bytes
        // shows 50; 52428799 bytes shows 49.
        ConfDialogFactory.newInstance(activity.getString(isUpload ? R.string.zm_mm_retriction_upload_file_size_311833 : R.string.zm_mm_retriction_download_file_size_311833, Long.valueOf(maxRawFileSizeInByte / 1048576))).show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
    }

    /**
     * Takes one file out of a type 59 or 60 message that the current user sent. Whiteboard
     * previews without access go through deleteNoAccessWhiteBoardPreview, GIFs through
     * deleteSingleGiphyInFileAndTextMsg, and other files are unshared from this session. Any
     * failed lookup or foreign sender ends the call without change.
     */
    public static void removeFileFromMessage(MMMessageItem item, int fileIndex) {
        ZoomBuddy myself;
        ZoomMessage messageById;
        MMZoomFile zoomFile;
        if (item == null) {
            return;
        }
        if (item.messageType != 60 && item.messageType != 59) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null || (myself = messenger.getMyself()) == null) {
            return;
        }
        ZoomChatSession sessionById = messenger.getSessionById(item.sessionId);
        if (sessionById == null || (messageById = sessionById.getMessageById(item.messageId)) == null) {
            return;
        }
        // Only the sender may remove files; messages from others are left unchanged.
        if (!StringUtils.isEqual(messageById.getSenderID(), myself.getJid())) {
            return;
        }
        List<MMZoomFile> allMMZoomFiles = messageById.getAllMMZoomFiles();
        // When the stored message has no files, only GIF entries from the item are searched for
        // the index.
        if (CollectionUtils.isEmpty(allMMZoomFiles)) {
            zoomFile = null;
            for (MMZoomFile giphyFile : item.zoomFiles) {
                if (giphyFile.getIsGiphy() && giphyFile.getFileIndex() == fileIndex) {
                    zoomFile = giphyFile;
                    break;
                }
            }
        } else {
            for (MMZoomFile messageFile : item.zoomFiles) {
                if (messageFile.getIsGiphy()) {
                    // GIF entries from the item are appended to the list the message returned, so
                    // both kinds are searched in a single loop.
                    allMMZoomFiles.add(messageFile);
                }
            }
            Iterator<MMZoomFile> iterator = allMMZoomFiles.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // zoomFile is reset to null when no entry matches; otherwise it would keep the
                    // last entry tried.
                    zoomFile = null;
                    break;
                }
                zoomFile = iterator.next();
                if (zoomFile != null && zoomFile.getFileIndex() == fileIndex) {
                    break;
                }
            }
        }
        if (zoomFile == null) {
            return;
        }
        // The whiteboard case is checked before the content manager is needed, so it works even
        // when the manager is unavailable.
        if (zoomFile.isWhiteboardPreview() && !zoomFile.hasWhiteboardPreviewAccess()) {
            messenger.deleteNoAccessWhiteBoardPreview(item.sessionId, item.messageId, fileIndex);
            return;
        }
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr == null) {
            return;
        }
        // The unshare covers only the item's own session, so the file stays shared in any other
        // sessions.
        List<String> sessionIds = Collections.singletonList(item.sessionId);
        if (zoomFile.getIsGiphy()) {
            messenger.deleteSingleGiphyInFileAndTextMsg(item.sessionId, item.messageId, fileIndex);
        } else {
            fileContentMgr.unshareFile(zoomFile.getWebID(), sessionIds);
        }
    }

    /**
     * Opens the external location link of the item's file in a browser or app, after rewriting it
     * through the embedded file integration manager.
     */
    public static void openFileLocationLink(MMMessageItem item, Context context) {
        if (context == null) {
            return;
        }
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr == null) {
            return;
        }
        ZoomFile fileWithWebFileID = fileContentMgr.getFileWithWebFileID(item.fileWebId);
        if (fileWithWebFileID == null) {
            return;
        }
        String locationLink = fileWithWebFileID.getLocationLink();
        // The link is read before the file object is handed back to the manager; only the string
        // is used after this line.
        fileContentMgr.destroyFileObject(fileWithWebFileID);
        if (StringUtils.isEmptyOrNull(locationLink)) {
            return;
        }
        EmbeddedFileIntegrationMgr integrationMgr = ZoomMessengerProvider.getEmbeddedFileIntegration();
        if (integrationMgr == null) {
            return;
        }
        ZmIntentUtils.openLink(context, integrationMgr.getCorrectLink(locationLink));
    }

    /**
     * Checks that every file of a message still exists on disk before it is resent. It stops at
     * the first file whose recorded local path no longer exists and shows a dialog naming it.
     * Returns false on null input or a missing manager, without a dialog.
     */
    public static boolean checkFilesSendable(FragmentActivity activity, MMMessageItem item) {
        if (activity != null && item != null && item.fileIds != null) {
            MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
            if (fileContentMgr == null) {
                return false;
            }
            boolean allFilesExist = true;
            String missingFileName = "";
            for (ZoomMessage.FileID fileID : item.fileIds) {
                MMZoomFile fileForMessage = IMUtils.getFileForMessage(fileContentMgr, item.sessionId, item.messageXMPPGuid, fileID.fileIndex, fileID.fileWebID);
                if (fileForMessage != null) {
                    String localPath = fileForMessage.getLocalPath();
                    // A file with an empty local path, or one the lookup does not find, is not
                    // counted as missing.
                    if (!StringUtils.isEmptyOrNull(localPath) && !FileUtils.fileExists(localPath)) {
                        missingFileName = fileForMessage.getFileName();
                        allFilesExist = false;
                        break;
                    }
                }
            }
            if (!allFilesExist) {
                // No dialog is shown for a finishing activity, but the result is still false.
                if (activity.isFinishing()) {
                    return false;
                }
                Dialog dialog = new CustomAlertDialog.Builder(activity).setTitleText((CharSequence) activity.getString(R.string.zm_msg_cannot_send_file_137127)).setMessage(activity.getString(R.string.zm_msg_file_format_not_exist_msg_137127, new Object[]{missingFileName})).setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                }).create();
                // show() can throw BadTokenException when the activity window is no longer valid;
                // the error is logged and reported, and the method still returns false.
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    ZMLog.e(logTag, e, "showAlertDialog");
                    ExceptionReporter exceptionReporter = MainThreadFacade.getInstance().getService(ExceptionReporter.class);
                    if (exceptionReporter != null) {
                        exceptionReporter.report(Thread.currentThread(), e, "ZmChatFileUIHelper" + "showAlertDialog");
                    }
                }
            }
            return allFilesExist;
        }
        return false;
    }

    /**
     * Same check as checkFileAccessible with no session, message or index, and with isUpload set
     * to false.
     */
    public static boolean checkFileAccess(FragmentActivity activity, String fileWebID) {
        return checkFileAccessible(activity, null, null, 0L, fileWebID, false);
    }

    /**
     * Checks the admin switch and the file type policy for one file name; returns true only when
     * the provider answers 7. Code 2 shows the upload type dialog, 6 the admin scope dialog, and
     * any other code the download type dialog. Dialogs need a non-null activity, but the result
     * does not depend on it.
     */
    public static boolean checkFileOperation(FragmentActivity activity, String fileName, String senderId) {
        if (ZoomMessengerProvider.isFileTransferDisabled2()) {
            showUploadByAdminRestrictionDialog(activity);
            // When file transfer is disabled the admin dialog is shown and the type is not checked
            // at all.
            return false;
        } else if (StringUtils.isEmptyOrNull(fileName)) {
            // An empty or null name is refused without any dialog.
            return false;
        } else {
            int restriction = ZoomMessengerProvider.checkFileTypeAllowedInChat(senderId, fileName);
            if (restriction != 7) {
                if (activity != null) {
                    if (restriction != 2) {
                        if (restriction != 6) {
                            showDownloadTypeRestriction(activity, fileName);
                        } else {
                            showUploadByAdminRestriction(activity);
                        }
                    } else {
                        showUploadTypeRestriction(activity, fileName);
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Asks the provider whether one file may be downloaded and returns true for codes 7 and 8. An
     * empty web id counts as accessible. With an activity, code 8 shows the download dialog when
     * the file is neither downloading nor downloaded and then returns false; codes 1 to 4 show the
     * type or size dialogs.
     */
    public static boolean checkFileAccessible(final FragmentActivity activity, final String sessionId, final String msgId, final long fileIndex, final String fileWebID, final boolean isUpload) {
        if (StringUtils.isEmptyOrNull(fileWebID)) {
            return true;
        }
        int restriction = ZoomMessengerProvider.checkFileDownloadAllowed(sessionId, msgId, fileIndex, fileWebID);
        // With a null activity every dialog is skipped, including the code 8 download dialog, so
        // code 8 then returns true without looking at the file.
        if (activity != null && restriction != 7) {
            if (restriction == 8) {
                MMZoomFile zoomFile = IMUtils.getZoomFile(sessionId, msgId, fileIndex, fileWebID);
                if (zoomFile == null) {
                    return false;
                }
                // A file that is already downloading or downloaded passes; only a file with
                // neither state opens the download dialog.
                if (!zoomFile.isFileDownloading() && !zoomFile.isFileDownloaded()) {
                    MMFileDownloadDialog.show(activity, sessionId, msgId, fileIndex, fileWebID, zoomFile.getFileName(), zoomFile.getOwnerName(), isUpload);
                    return false;
                }
                return true;
            } else if (restriction != 1) {
                if (restriction != 2) {
                    if (restriction != 3) {
                        if (restriction == 4) {
                            showUploadSizeRestriction(activity);
                        }
                    } else {
                        showDownloadSizeRestriction(activity);
                    }
                } else {
                    // Code 2 shows the upload type dialog and code 1 the download type dialog,
                    // both with the extension returned by getFileNameByWebId.
                    showUploadTypeRestriction(activity, getFileNameByWebId(fileWebID));
                }
            } else {
                showDownloadTypeRestriction(activity, getFileNameByWebId(fileWebID));
            }
        }
        return restriction == 7 || restriction == 8;
    }

    /**
     * Checks each non-integration file of a message against the type policy for the owner. Returns
     * false when transfer is disabled, the list is empty or the manager is missing. A file is
     * refused only when its type check fails and it has no whiteboard link.
     */
    public static boolean checkFilesAccessibleByIds(FragmentActivity activity, String sessionId, String msgId, String ownerJid, List<ZoomMessage.FileID> fileIDs) {
        if (ZoomMessengerProvider.isFileTransferDisabled2()) {
            showUploadByAdminRestrictionDialog(activity);
            return false;
        } else if (CollectionUtils.isEmpty((Collection) fileIDs)) {
            return false;
        } else {
            MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
            if (fileContentMgr == null) {
                return false;
            }
            for (ZoomMessage.FileID fileID : fileIDs) {
                MMZoomFile fileForMessage = IMUtils.getFileForMessage(fileContentMgr, sessionId, msgId, fileID.fileIndex, fileID.fileWebID);
                if (fileForMessage != null && !fileForMessage.isIntegrationType()) {
                    String whiteboardLink = fileForMessage.getWhiteboardLink();
                    String fileName = fileForMessage.getFileName();
                    // A null file name skips the check; checkFileOperation runs first, so its
                    // dialog can appear even for a file that then passes on its whiteboard link.
                    if (fileName != null && !checkFileOperation(activity, FileUtils2.getFileExtension(fileName) != null ? FileUtils2.getFileExtension(fileName) : "", ownerJid) && StringUtils.isEmptyOrNull(whiteboardLink)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Checks the admin switch and the file name; uploads pass without a type check, downloads go
     * through checkFileOperation with the extension from getFileExtension.
     */
    public static boolean checkFileAllowed(FragmentActivity activity, String sessionId, String fileName, boolean isUpload) {
        if (ZoomMessengerProvider.isFileTransferDisabled2()) {
            showUploadByAdminRestrictionDialog(activity);
            return false;
        } else if (TextUtils.isEmpty(fileName)) {
            return false;
        } else {
            if (isUpload) {
                return true;
            }
            return checkFileOperation(activity, getFileExtension(fileName), sessionId);
        }
    }

    /**
     * Copies the item's share link to the clipboard. For messages whose is3rdFileStorageMsg value
     * exceeds 1 and that have a location link, the rewritten location link is used instead.
     * Returns false for a null item, an empty link or a failed copy.
     */
    public static boolean copyFileLink(MMMessageItem item) {
        if (item == null) {
            return false;
        }
        String link = item.getShareLink();
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger != null) {
            ZoomChatSession sessionById = messenger.getSessionById(item.sessionId);
            if (sessionById != null) {
                ZoomMessage messageById = sessionById.getMessageById(item.messageId);
                if (messageById != null) {
                    MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
                    if (fileContentMgr != null) {
                        ZoomFile fileWithWebFileID = fileContentMgr.getFileWithWebFileID(item.fileWebId);
                        if (fileWithWebFileID != null) {
                            if (fileWithWebFileID.getFileIntegrationShareInfo() != null) {
                                // The copy-link event is logged whenever the file has integration
                                // share info, before it is known whether a link will be copied.
                                ZoomLogEventTracking.eventTrackCopyLink(fileWithWebFileID.getFileIntegrationShareInfo().getType(), fileWithWebFileID.getFileIntegrationShareInfo().getThirdFileStorage());
                            }
                            if (messageById.is3rdFileStorageMsg() > 1 && !StringUtils.isEmptyOrNull(fileWithWebFileID.getLocationLink())) {
                                EmbeddedFileIntegrationMgr integrationMgr = ZoomMessengerProvider.getEmbeddedFileIntegration();
                                if (integrationMgr != null) {
                                    String correctLink = integrationMgr.getCorrectLink(fileWithWebFileID.getLocationLink());
                                    if (!StringUtils.isEmptyOrNull(correctLink)) {
                                        // A rewritten link that comes back empty keeps the share
                                        // link.
                                        link = correctLink;
                                    }
                                }
                            }
                            // The file object is handed back only after both the share info and
                            // the location link have been read.
                            fileContentMgr.destroyFileObject(fileWithWebFileID);
                        }
                    }
                }
            }
        }
        if (StringUtils.isEmptyOrNull(link)) {
            return false;
        }
        return ZmMimeTypeUtils.copyText(ZmBaseApplication.getAppContext(), (CharSequence) link);
    }

    /**
     * True only for a non-empty name that is not a decodable image and whose extension is neither
     * a sticker nor an animated extension.
     */
    public static boolean isSaveableFile(String fileName, String extName) {
        return (StringUtils.isEmptyOrNull(fileName) || ImageUtil.isDecodableImageFile(fileName) || StickerCacheHelper.isStickerExtension(extName) || StickerCacheHelper.isAnimatedExtension(extName)) ? false : true;
    }

    /**
     * Silent form of the access check for every file of a message; an empty list counts as
     * accessible, and a missing manager counts as not accessible.
     */
    public static boolean checkFilesAccessible(String sessionId, String msgId, List<ZoomMessage.FileID> fileIDs) {
        if (CollectionUtils.isEmpty((Collection) fileIDs)) {
            return true;
        }
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr == null) {
            return false;
        }
        for (ZoomMessage.FileID fileID : fileIDs) {
            MMZoomFile fileForMessage = IMUtils.getFileForMessage(fileContentMgr, sessionId, msgId, fileID.fileIndex, fileID.fileWebID);
            // Passing a null activity suppresses every dialog; files the lookup cannot find are
            // skipped.
            if (fileForMessage != null && !checkFileAccess(null, fileForMessage.getWebID())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Works out an extension, "" when none is found. On Android Q and later the path is parsed as
     * a content Uri and the extension is taken from its file info, then from its display name,
     * then from its MIME type. On older versions the path must name an existing regular file.
     */
    private static String getFileExtension(String filePath) {
        String extension = "";
        if (TextUtils.isEmpty(filePath)) {
            return extension;
        }
        if (ZmOsUtils.isAtLeastQ()) {
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return extension;
            }
            FileInfo fileInfo = ZmMimeTypeUtils.getFileInfo(context, Uri.parse(filePath));
            if (fileInfo != null) {
                extension = fileInfo.getExt();
            }
            if (StringUtils.isEmptyOrNull(extension)) {
                String fileName = FileUtils2.getFileNameFromUri(context, Uri.parse(filePath));
                if (!StringUtils.isEmptyOrNull(fileName)) {
                    extension = FileUtils2.getFileExtension(fileName);
                } else {
                    // Last fallback: the extension is mapped from the resolver's MIME type for the
                    // Uri.
                    extension = ZmMimeTypeUtils.getExtensionFromMimeType(context.getContentResolver().getType(Uri.parse(filePath)));
                }
            }
        } else {
            File file = new File(filePath);
            String name = file.getName();
            if (!StringUtils.isEmptyOrNull(name) && file.exists() && file.isFile()) {
                extension = FileUtils2.getFileExtension(name) != null ? FileUtils2.getFileExtension(name) : "";
            }
        }
        return extension;
    }

    /**
     * Passes the request on to the main service; when that service is not registered nothing is
     * shown.
     */
    public static void showFileNotExistDialog(Activity activity, String message) {
        IMainService iMainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (iMainService != null) {
            iMainService.showFileNotExistDialog(activity, message);
        }
    }

    public static void showUploadSizeRestriction(FragmentActivity activity) {
        showFileSizeRestriction(activity, true);
    }

    public static void showUploadTypeRestriction(FragmentActivity activity, String typeName) {
        showFileTypeRestriction(activity, typeName, true);
    }

    /**
     * Entry point for resending a message's files: checks the admin switch first, then refuses any
     * item missing files, guid, sender or session, then runs the per-file type check using the
     * sender as owner.
     */
    public static boolean checkFilesSendableByItem(FragmentActivity activity, MMMessageItem msgItem) {
        if (ZoomMessengerProvider.isFileTransferDisabled2()) {
            showUploadByAdminRestrictionDialog(activity);
            return false;
        }
        if (msgItem == null || msgItem.fileIds == null || msgItem.messageXMPPGuid == null || msgItem.fromJid == null || msgItem.sessionId == null) {
            return false;
        }
        return checkFilesAccessibleByIds(activity, msgItem.sessionId, msgItem.messageXMPPGuid, msgItem.fromJid, msgItem.fileIds);
    }

    /**
     * Toggles the transfer of file index 0 only: state 1 is paused and state 3 resumed. Returns
     * true only when one of these two calls was made; an invalid session, disabled transfer,
     * missing info or messenger, or any other state returns false.
     */
    public static boolean pauseOrResumeTransfer(MMMessageItem item) {
        boolean handled = false;
        if (IMUtils.isValidSession(item.sessionId) && !item.isFileTransferDisabled) {
            ZoomMessage.FileTransferInfo transferInfo = item.getFileTransferInfo(0L);
            if (transferInfo != null) {
                ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                if (messenger != null) {
                    int state = transferInfo.state;
                    if (state == 1 || state == 3) {
                        handled = true;
                    }
                    if (state == 1) {
                        messenger.FT_Pause(item.sessionId, item.messageId, 0L);
                    } else if (state == 3) {
                        messenger.FT_Resume(item.sessionId, item.messageId, 0L, "", true);
                    }
                }
            }
        }
        return handled;
    }

    public static boolean isFileTransferFinished(MMMessageItem msg, long fileIndex) {
        ZoomFile fileWithMsgIDAndFileIndex;
        ZoomMessage.FileTransferInfo transferInfo = msg.getFileTransferInfo(fileIndex);
        if (transferInfo != null) {
            // With transfer info, states 2 and 18 count as finished; without it the file content
            // manager is asked, and only state 18 counts there.
            if (transferInfo.state == 2 || transferInfo.state == 18) {
                return true;
            }
        } else {
            MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
            if (fileContentMgr != null && (fileWithMsgIDAndFileIndex = fileContentMgr.getFileWithMsgIDAndFileIndex(msg.sessionId, msg.messageXMPPGuid, fileIndex)) != null) {
                // The state is read before the file object is handed back to the manager.
                boolean finished = fileWithMsgIDAndFileIndex.getFileTransferState() == 18;
                fileContentMgr.destroyFileObject(fileWithMsgIDAndFileIndex);
                return finished;
            }
        }
        return false;
    }

    public static void showDownloadSizeRestriction(FragmentActivity activity) {
        showFileSizeRestriction(activity, false);
    }

    public static void showDownloadTypeRestriction(FragmentActivity activity, String typeName) {
        showFileTypeRestriction(activity, typeName, false);
    }

    /**
     * Logs a share event with the type and storage flag of the item's file; when the item or file
     * is missing, the event is still logged with type 0 and false.
     */
    public static void trackIntegrationFileShare(MMMessageItem item) {
        MMFileContentMgr fileContentMgr;
        ZoomFile fileWithWebFileID;
        int type = 0;
        boolean thirdFileStorage = false;
        if (item != null && (fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2()) != null && (fileWithWebFileID = fileContentMgr.getFileWithWebFileID(item.fileWebId)) != null) {
            if (fileWithWebFileID.getFileIntegrationShareInfo() != null) {
                type = fileWithWebFileID.getFileIntegrationShareInfo().getType();
                thirdFileStorage = fileWithWebFileID.getFileIntegrationShareInfo().getThirdFileStorage();
            }
            fileContentMgr.destroyFileObject(fileWithWebFileID);
        }
        ZoomLogEventTracking.eventTrackIntegrationFileShare(type, true, thirdFileStorage);
    }

    /**
     * Copies a video into the gallery and shows a toast with the result. The copy runs on the
     * RxJava io scheduler and the result is observed on the main thread. Nothing happens unless
     * the main service is registered and the path is non-empty, valid and has a video extension.
     */
    public static void saveVideoToGallery(final String videoPath) {
        if (MainThreadFacade.getInstance().getService(IMainService.class) == null || StringUtils.isEmptyOrNull(videoPath) || !FileUtils2.isFilePathValid(videoPath) || !FileUtils2.isVideoExtension(FileUtils2.getFileExtension(videoPath))) {
            return;
        }
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) {
                if (StringUtils.isEmptyOrNull(videoPath)) {
                    return;
                }
                File file = new File(videoPath);
                if (!file.exists()) {
                    return;
                }
                // Android Q and later write through a gallery Uri; older versions copy into the
                // capture directory, as saveImageToGallery does.
                if (ZmOsUtils.isAtLeastQ()) {
                    Context context = ZmBaseApplication.getAppContext();
                    if (context == null) {
                        return;
                    }
                    Uri uri = ZmMimeTypeUtils.createGalleryUri(context, file);
                    if (uri != null) {
                        if (FileIoUtils.copyFileToUri2(context, file, uri)) {
                            emitter.onSuccess(Boolean.TRUE);
                            return;
                        } else {
                            ZMLog.d(ChatFileUiHelper.logTag, "saveToGallery, copyFileToUri failure", new Object[0]);
                            emitter.onSuccess(Boolean.FALSE);
                            return;
                        }
                    }
                } else {
                    File saveDirectory = ImageUtil.getCaptureDirectory();
                    if (saveDirectory == null) {
                        return;
                    }
                    // The target keeps the source name inside the capture directory; an existing
                    // non-empty file there is reported as success without copying.
                    String targetPath = StringConcatUtils.concat(new StringBuilder().append(saveDirectory.getPath()), File.separator, file.getName());
                    File targetFile = new File(targetPath);
                    if (targetFile.exists() && targetFile.length() > 0) {
                        emitter.onSuccess(Boolean.TRUE);
                        return;
                    }
                    try (FileInputStream fileInputStream = new FileInputStream(file);
                         FileChannel inputChannel = fileInputStream.getChannel();
                         FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                         FileChannel outputChannel = fileOutputStream.getChannel()) {
                        if (outputChannel.transferFrom(inputChannel, 0L, inputChannel.size()) > 0) {
                            Context context = ZmBaseApplication.getAppContext();
                            if (context != null) {
                                // The scan makes the new video visible to gallery apps; no
                                // completion callback is passed.
                                MediaScannerConnection.scanFile(context, new String[]{targetPath}, null, null);
                                emitter.onSuccess(Boolean.TRUE);
                            }
                            return;
                        }
                    } catch (Exception e) {
                        ZMLog.d(ChatFileUiHelper.logTag, "saveVideoToGallery, copyFileToUri failure", new Object[0]);
                    }
                }
                // Copy failures, an exception and a Uri that could not be created all end here and
                // report failure.
                emitter.onSuccess(Boolean.FALSE);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Boolean success) {
                // The toast needs an application context; without one the result is dropped.
                if (ZmBaseApplication.getAppContext() == null) {
                    return;
                }
                ZMToast.showToast(success.booleanValue() ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727, ZMToast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the chain are only logged; no toast is shown.
                ZMLog.d(ChatFileUiHelper.logTag, StringBuilderHelper.createStringBuilder("save video: ").append(e.toString()).toString(), new Object[0]);
            }
        });
    }

    /**
     * Runs checkFileAccessible on every file of the message and stops at the first refusal, which
     * may already have shown a dialog.
     */
    public static boolean checkAllFilesAccessible(FragmentActivity baseActivity, MMMessageItem item) {
        if (item == null || item.fileIds == null) {
            return false;
        }
        if (ZoomMessengerProvider.getZoomFileContentMgr2() == null) {
            return false;
        }
        for (ZoomMessage.FileID fileID : item.fileIds) {
            String sessionId = item.sessionId;
            String msgId = item.messageXMPPGuid;
            long fileIndex = fileID.fileIndex;
            // The download state from isFileDownloadable is passed as the isUpload argument, which
            // is handed on to the download dialog.
            if (!checkFileAccessible(baseActivity, sessionId, msgId, fileIndex, fileID.fileWebID, isFileDownloadable(item, fileIndex))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decides whether a file still needs downloading. It needs a session id, file info and
     * transfer info, otherwise false. It is false for an unnamed file, or when the transfer state
     * is 13 or 4 and the file is ready.
     */
    public static boolean isFileDownloadable(MMMessageItem msg, long fileIndex) {
        if (msg == null) {
            return false;
        }
        ZoomMessage.FileInfo fileInfo = msg.getFileInfo(fileIndex);
        ZoomMessage.FileTransferInfo transferInfo = msg.getFileTransferInfo(fileIndex);
        if (StringUtils.isEmptyOrNull(msg.sessionId) || fileInfo == null || transferInfo == null) {
            return false;
        }
        // Example: a named file in state 4 whose data is ready returns false; the same file in
        // state 4 but not ready, or in any other state, returns true.
        return (StringUtils.isEmptyOrNull(fileInfo.name) || ((transferInfo.state == 13 || transferInfo.state == 4) && IMUtils.isFileReady(msg.sessionId, msg.messageXMPPGuid, fileIndex, msg.fileWebId))) ? false : true;
    }

    /**
     * Shows the dialog for file transfer disabled by an admin; used by each check that looks at
     * the admin switch.
     */
    private static void showUploadByAdminRestrictionDialog(FragmentActivity activity) {
        if (ZoomMessengerProvider.getZoomMessenger2() == null || activity == null) {
            return;
        }
        ConfDialogFactory.newInstance(activity.getString(R.string.zm_mm_retriction_upload_file_by_admin_459641)).show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
    }
}
