/*
 * An immutable value that crosses processes as a Parcelable. writeToParcel writes join as one
 * byte, then reason, then the name, and CREATOR reads them back in the same order.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sent to the main process when joining or leaving a breakout meeting starts: the direction, the
 * join reason (0 when leaving) and the breakout meeting's name.
 */
public class BoStatusChangeInfo implements Parcelable {
    private final boolean join;
    private final int reason;
    private final String boName;

    public static final Creator<BoStatusChangeInfo> CREATOR = new Creator<BoStatusChangeInfo>() {
        @Override
        public BoStatusChangeInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads match the write order; any
            // nonzero byte reads back as join.
            return new BoStatusChangeInfo(in.readByte() != 0, in.readInt(), in.readString());
        }

        @Override
        public BoStatusChangeInfo[] newArray(int size) {
            return new BoStatusChangeInfo[size];
        }
    };

    public BoStatusChangeInfo(boolean join, int reason, String boName) {
        this.join = join;
        this.reason = reason;
        this.boName = boName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (join ? 1 : 0));
        dest.writeInt(reason);
        dest.writeString(boName);
    }

    @Override
    public String toString() {
        return "BoStatusChangeInfo{join=" + join + ", reason=" + reason + ", boName=" + boName + '}';
    }
}
