/*
 * Wraps one immutable long so it can travel inside a Parcel. writeToParcel writes it as a single
 * long, and CREATOR reads it back in the same form.
 */
package us.zoom.core.data.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One long value carried between processes in an IPC message.
 */
public class ZmLongParam implements Parcelable {
    private final long value;

    public ZmLongParam(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(value);
    }

    public static final Creator<ZmLongParam> CREATOR = new Creator<ZmLongParam>() {
        @Override
        public ZmLongParam createFromParcel(Parcel in) {
            // Reads exactly what writeToParcel wrote, one long, so the two methods must change
            // together if another field is ever carried.
            return new ZmLongParam(in.readLong());
        }

        @Override
        public ZmLongParam[] newArray(int size) {
            return new ZmLongParam[size];
        }
    };
}
