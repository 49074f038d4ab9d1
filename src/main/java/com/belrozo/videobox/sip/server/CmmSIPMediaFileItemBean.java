/*
 * Wraps a media file item the native engine holds, reached through a long handle that every getter
 * passes down: id, duration, local name and attachment path, owner type, and whether the file or
 * attachment is local or still downloading. A bean is built from a handle, or from a proto that
 * the engine turns into a new handle. It crosses Android Parcels as that handle alone.
 */
package com.belrozo.videobox.sip.server;

import android.os.Parcel;
import android.os.Parcelable;
import com.belrozo.videobox.ptapp.PhoneProtos;

public class CmmSIPMediaFileItemBean implements Parcelable {
    private native void fromProtoImpl(long nativeHandle, byte[] mediaFileItemProto);
    private native String getAttachmentLocalFilePathImpl(long nativeHandle);
    private native long getFileDurationImpl(long nativeHandle);
    private native String getIdImpl(long nativeHandle);
    private native String getLocalFileNameImpl(long nativeHandle);
    private native int getOwnerTypeImpl(long nativeHandle);
    private native boolean isAttachmentFileInLocalImpl(long nativeHandle);
    private native boolean isFileDownloadingImpl(long nativeHandle);
    private native boolean isFileInLocalImpl(long nativeHandle);
    private static native long protoToMediaFileItemBeanImpl(byte[] cmmSIPMediaFileItemProto);

    /**
     * Only the handle is kept; every value is read from the engine at the time of the call.
     */
    private long mNativeHandle;

    public CmmSIPMediaFileItemBean(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * The proto is serialized to bytes and loaded into the item this handle already names; the
     * handle itself is left unchanged.
     */
    public void fromProto(PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto) {
        fromProtoImpl(mNativeHandle, mediaFileItemProto.toByteArray());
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

    public static CmmSIPMediaFileItemBean protoToMediaFileItemBean(PhoneProtos.CmmSIPMediaFileItemProto cmmSIPMediaFileItemProto) {
        long handle = protoToMediaFileItemBeanImpl(cmmSIPMediaFileItemProto.toByteArray());
        // A zero handle gives null rather than a bean that wraps zero.
        return handle == 0 ? null : new CmmSIPMediaFileItemBean(handle);
    }

    public static final Creator<CmmSIPMediaFileItemBean> CREATOR = new Creator<CmmSIPMediaFileItemBean>() {
        public CmmSIPMediaFileItemBean createFromParcel(Parcel in) { return new CmmSIPMediaFileItemBean(in.readLong()); }
        public CmmSIPMediaFileItemBean[] newArray(int size) { return new CmmSIPMediaFileItemBean[size]; }
    };

    public int describeContents() { return 0; }

    /**
     * Only the handle is written, and createFromParcel reads that one long back, so both sides
     * name the same native item and no field values are copied.
     */
    public void writeToParcel(Parcel dest, int flags) { dest.writeLong(mNativeHandle); }
}
