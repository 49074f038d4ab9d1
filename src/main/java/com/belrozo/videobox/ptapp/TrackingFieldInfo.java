/*
 * Holds a native handle for one tracking field and reads the field name, its two values and the
 * required flag through native calls. Its Parcelable form carries nothing but that long.
 */
package com.belrozo.videobox.ptapp;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingFieldInfo implements Parcelable {
    private native String getTrackingFieldImpl(long nativeHandle);
    private native String getTrackingMtValueImpl(long nativeHandle);
    private native String getTrackingValueImpl(long nativeHandle);
    private native boolean isRequiredImpl(long nativeHandle);

    /**
     * Read by every getter and written to the parcel; only the constructor assigns it.
     */
    private long mNativeHandle;

    public TrackingFieldInfo(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** Parcelled as its native handle, so the copy reads the same engine object. */
    public static final Creator<TrackingFieldInfo> CREATOR = new Creator<TrackingFieldInfo>() {
        @Override
        public TrackingFieldInfo createFromParcel(Parcel in) {
            // Reads exactly one long, matching writeToParcel. Any field added later must be
            // written and read in the same order in both methods.
            return new TrackingFieldInfo(in.readLong());
        }

        @Override
        public TrackingFieldInfo[] newArray(int size) {
            return new TrackingFieldInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only a long and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mNativeHandle);
    }

    /**
     * Each getter goes to native code with the stored handle and nothing is cached in Java, so
     * repeated calls read the value again.
     */
    public String getTrackingField() {
        return getTrackingFieldImpl(mNativeHandle);
    }

    public String getTrackingMtValue() {
        return getTrackingMtValueImpl(mNativeHandle);
    }

    public String getTrackingValue() {
        return getTrackingValueImpl(mNativeHandle);
    }

    public boolean isRequired() {
        return isRequiredImpl(mNativeHandle);
    }
}
