package com.belrozo.videobox.sip.server;

public class CmmSIPMediaFileItemBean {
    private native String getAttachmentLocalFilePathImpl(long nativeHandle);
    private native long getFileDurationImpl(long nativeHandle);
    private native String getIdImpl(long nativeHandle);
    private native String getLocalFileNameImpl(long nativeHandle);
    private native int getOwnerTypeImpl(long nativeHandle);
    private native boolean isAttachmentFileInLocalImpl(long nativeHandle);
    private native boolean isFileDownloadingImpl(long nativeHandle);
    private native boolean isFileInLocalImpl(long nativeHandle);

    private long mNativeHandle;

    public CmmSIPMediaFileItemBean(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getAttachmentLocalFilePath() {
        return getAttachmentLocalFilePathImpl(mNativeHandle);
    }

    public long getFileDuration() {
        return getFileDurationImpl(mNativeHandle);
    }

    public String getId() {
        return getIdImpl(mNativeHandle);
    }

    public String getLocalFileName() {
        return getLocalFileNameImpl(mNativeHandle);
    }

    public int getOwnerType() {
        return getOwnerTypeImpl(mNativeHandle);
    }

    public boolean isAttachmentFileInLocal() {
        return isAttachmentFileInLocalImpl(mNativeHandle);
    }

    public boolean isFileDownloading() {
        return isFileDownloadingImpl(mNativeHandle);
    }

    public boolean isFileInLocal() {
        return isFileInLocalImpl(mNativeHandle);
    }
}
