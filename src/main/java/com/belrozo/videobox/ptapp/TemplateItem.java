/*
 * Java view of one engine template, known by its handle. Getters and setSelect read and write the
 * engine object directly. Parcelling writes only the handle, so an unparcelled copy works on the
 * same engine object, which must still exist when the copy is used.
 */
package com.belrozo.videobox.ptapp;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateItem implements Parcelable {
    private native String getTemplateIdImpl(long nativeHandle);
    private native String getTemplateNameImpl(long nativeHandle);
    private native int getTemplateTypeImpl(long nativeHandle);
    private native boolean isSelectImpl(long nativeHandle);
    private native void setSelectImpl(long nativeHandle, boolean enable);

    private long mNativeHandle;

    public TemplateItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** Parcelled as its native handle, so the copy reads the same engine object. */
    public static final Creator<TemplateItem> CREATOR = new Creator<TemplateItem>() {
        @Override
        public TemplateItem createFromParcel(Parcel in) {
            // Reads the single long written by writeToParcel; the two must stay in step.
            return new TemplateItem(in.readLong());
        }

        @Override
        public TemplateItem[] newArray(int size) {
            return new TemplateItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because the parcel holds only a long and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the handle is written; none of the template's data is copied.
        dest.writeLong(mNativeHandle);
    }

    public String getTemplateId() {
        return getTemplateIdImpl(mNativeHandle);
    }

    public String getTemplateName() {
        return getTemplateNameImpl(mNativeHandle);
    }

    public int getTemplateType() {
        return getTemplateTypeImpl(mNativeHandle);
    }

    public boolean isSelect() {
        return isSelectImpl(mNativeHandle);
    }

    public void setSelect(boolean enable) {
        setSelectImpl(mNativeHandle, enable);
    }
}
