/*
 * Wraps one immutable int so it can travel inside a Parcel. writeToParcel writes it as a single
 * int, and CREATOR reads it back the same way.
 */
package us.zoom.core.data.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One int value carried between processes in an IPC message.
 */
public class ZmIntParam implements Parcelable {
    private final int value;

    public ZmIntParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    public static final Creator<ZmIntParam> CREATOR = new Creator<ZmIntParam>() {
        @Override
        public ZmIntParam createFromParcel(Parcel in) {
            // Reads exactly what writeToParcel wrote, one int, so the two methods must change
            // together if another field is ever carried.
            return new ZmIntParam(in.readInt());
        }

        @Override
        public ZmIntParam[] newArray(int size) {
            return new ZmIntParam[size];
        }
    };
}
