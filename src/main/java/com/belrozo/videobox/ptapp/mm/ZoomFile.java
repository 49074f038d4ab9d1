package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.view.mm.MMZoomShareAction;

import java.util.List;

public class ZoomFile {
    private native byte[] getFileIntegrationShareInfoImpl(long nativeHandle);
    private native String getFileNameImpl(long nativeHandle);
    private native int getFileTransferStateImpl(long nativeHandle);
    private native int getFileTypeImpl(long nativeHandle);
    private native String getLocalPathImpl(long nativeHandle);
    private native String getLocationLinkImpl(long nativeHandle);
    private native String getPicturePreviewPathImpl(long nativeHandle);
    private native String getWebFileIDImpl(long nativeHandle);
    private native long getModifiedTimeImpl(long nativeHandle);
    private native long getLastedShareTimeImpl(long nativeHandle, String sessionId);

    private long mNativeHandle;

    public ZoomFile(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ZMsgProtos.FileIntegrationShareInfo getFileIntegrationShareInfo() {
        byte[] data = getFileIntegrationShareInfoImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ZMsgProtos.FileIntegrationShareInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getFileName() {
        return getFileNameImpl(mNativeHandle);
    }

    public int getFileTransferState() {
        return getFileTransferStateImpl(mNativeHandle);
    }

    public int getFileType() {
        return getFileTypeImpl(mNativeHandle);
    }

    public String getLocalPath() {
        return getLocalPathImpl(mNativeHandle);
    }

    public String getLocationLink() {
        return getLocationLinkImpl(mNativeHandle);
    }

    public String getPicturePreviewPath() {
        return getPicturePreviewPathImpl(mNativeHandle);
    }

    private native int getThirdPartyFileTypeImpl(long nativeHandle);
    private native long getTimeStampImpl(long nativeHandle);
    private native String getModifiedByImpl(long nativeHandle);
    private native String getParentIdImpl(long nativeHandle);
    private native String getThumbnailLinkImpl(long nativeHandle);

    public int getThirdPartyFileType() {
        return getThirdPartyFileTypeImpl(mNativeHandle);
    }

    public long getTimeStamp() {
        return getTimeStampImpl(mNativeHandle);
    }

    public String getModifiedBy() {
        return getModifiedByImpl(mNativeHandle);
    }

    public String getParentId() {
        return getParentIdImpl(mNativeHandle);
    }

    public String getThumbnailLink() {
        return getThumbnailLinkImpl(mNativeHandle);
    }

    private native int getFileStorageSourceImpl(long nativeHandle);
    private native boolean isDeletePendingImpl(long nativeHandle);
    private native boolean isPlayableVideoImpl(long nativeHandle);

    public int getFileStorageSource() {
        return getFileStorageSourceImpl(mNativeHandle);
    }

    public String getWebFileID() {
        return getWebFileIDImpl(mNativeHandle);
    }

    public long getModifiedTime() {
        return getModifiedTimeImpl(mNativeHandle);
    }

    /** When the file was last shared in the session. */
    public long getLastedShareTime(String sessionId) {
        return getLastedShareTimeImpl(mNativeHandle, sessionId);
    }

    public boolean isDeletePending() {
        return isDeletePendingImpl(mNativeHandle);
    }

    public boolean isPlayableVideo() {
        return isPlayableVideoImpl(mNativeHandle);
    }

    private native long getFileSizeImpl(long nativeHandle);
    private native long getCompleteSizeImpl(long nativeHandle);
    private native String getOwnerJidImpl(long nativeHandle);
    private native String getOwnerNameImpl(long nativeHandle);
    private native String getAttachmentPreviewPathImpl(long nativeHandle);
    private native List<MMZoomShareAction> getShareActionImpl(long nativeHandle);

    public long getFileSize() {
        return getFileSizeImpl(mNativeHandle);
    }

    /** How much of the file has been transferred. */
    public long getCompleteSize() {
        return getCompleteSizeImpl(mNativeHandle);
    }

    public String getOwnerJid() {
        return getOwnerJidImpl(mNativeHandle);
    }

    public String getOwnerName() {
        return getOwnerNameImpl(mNativeHandle);
    }

    public String getAttachmentPreviewPath() {
        return getAttachmentPreviewPathImpl(mNativeHandle);
    }

    /** Where the file was shared to: one action per chat message that shared it. */
    public List<MMZoomShareAction> getShareAction() {
        return getShareActionImpl(mNativeHandle);
    }
}
