/*
 * Manages message files through a native handle. It looks files up by message and index or by web
 * file id, shares, unshares and deletes them, downloads previews, syncs file info, and frees file
 * objects. Lookups wrap each nonzero native handle in a new ZoomFile. destroyFileObject passes
 * such a ZoomFile object itself, not a handle, back to the native side.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.List;

public class MMFileContentMgr {
    private native void destroyFileObjectImpl(long nativeHandle, ZoomFile fileWithWebFileID);
    private native int getFileContentMgmtOptionImpl(long nativeHandle);
    private native long getFileWithMsgIDAndFileIndexImpl(long nativeHandle, String sessionId, String msgId, long fileIndex);
    private native long getFileWithWebFileIDImpl(long nativeHandle, String stickerFileId);
    private native void unshareFileImpl(long nativeHandle, String text, List<String> sessionIds);
    private native String downloadImgPreviewImpl(long nativeHandle, String webFileId);
    private native String downloadPreviewAttachmentImpl(long nativeHandle, String webFileId);
    private native boolean syncFileInfoByFileIDImpl(long nativeHandle, String webFileId);

    private long mNativeHandle;

    private native void shareFileImpl(long nativeHandle, String webFileId, List<String> sessionIds);

    /** Shares the file with the chats; the engine answers through the messenger's file events. */
    public void shareFile(String webFileId, List<String> sessionIds) {
        shareFileImpl(mNativeHandle, webFileId, sessionIds);
    }

    private native String deleteFileImpl(long nativeHandle, String webFileId, String sessionId);

    /** Deletes the file from the session; the engine answers with the request id, empty if the delete didn't start. */
    public String deleteFile(com.belrozo.videobox.view.mm.MMZoomFile file, String sessionId) {
        // A null file returns null without calling native code, so a null result means no file was
        // given, while the engine's own answer is a string; otherwise the file's web id is sent.
        return file == null ? null : deleteFileImpl(mNativeHandle, file.getWebID(), sessionId);
    }

    public MMFileContentMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void destroyFileObject(ZoomFile fileWithWebFileID) {
        destroyFileObjectImpl(mNativeHandle, fileWithWebFileID);
    }

    public int getFileContentMgmtOption() {
        return getFileContentMgmtOptionImpl(mNativeHandle);
    }

    /**
     * A zero handle means no such file and returns null; each nonzero result gets a fresh
     * ZoomFile, so two calls for the same file yield two distinct Java objects.
     */
    public ZoomFile getFileWithMsgIDAndFileIndex(String sessionId, String msgId, long fileIndex) {
        long handle = getFileWithMsgIDAndFileIndexImpl(mNativeHandle, sessionId, msgId, fileIndex);
        return handle == 0 ? null : new ZoomFile(handle);
    }

    public ZoomFile getFileWithWebFileID(String stickerFileId) {
        long handle = getFileWithWebFileIDImpl(mNativeHandle, stickerFileId);
        return handle == 0 ? null : new ZoomFile(handle);
    }

    public void unshareFile(String text, List<String> sessionIds) {
        unshareFileImpl(mNativeHandle, text, sessionIds);
    }

    public String downloadImgPreview(String webFileId) {
        return downloadImgPreviewImpl(mNativeHandle, webFileId);
    }

    public String downloadPreviewAttachment(String webFileId) {
        return downloadPreviewAttachmentImpl(mNativeHandle, webFileId);
    }

    /**
     * Returns the native flag unchanged; no Java state records the sync.
     */
    public boolean syncFileInfoByFileID(String webFileId) {
        return syncFileInfoByFileIDImpl(mNativeHandle, webFileId);
    }
}
