/*
 * Wraps one immutable String so it can travel inside a Parcel. writeToParcel writes it with
 * writeString, and CREATOR reads it back with readString.
 */
package us.zoom.core.data.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One String value carried between processes in an IPC message.
 */
public class ZmStringParam implements Parcelable {
    private final String value;

    public ZmStringParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    public static final Creator<ZmStringParam> CREATOR = new Creator<ZmStringParam>() {
        @Override
        public ZmStringParam createFromParcel(Parcel in) {
            // Parcel writes and reads a null String as null, so a null value survives the trip.
            // The read must mirror writeToParcel exactly.
            return new ZmStringParam(in.readString());
        }

        @Override
        public ZmStringParam[] newArray(int size) {
            return new ZmStringParam[size];
        }
    };
}
