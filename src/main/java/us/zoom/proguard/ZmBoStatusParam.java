/*
 * Parcelable holder for a join flag, a join reason and a meeting name; the Parcel constructor
 * reads the fields in the exact order writeToParcel writes them.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ZmBoStatusParam implements Parcelable {
    private boolean isJoin;
    private int joinReason;
    private String boMeetingName;

    protected ZmBoStatusParam(Parcel in) {
        // The flag travels as one byte written as 1 or 0; any nonzero byte reads back as true.
        isJoin = in.readByte() != 0;
        joinReason = in.readInt();
        boMeetingName = in.readString();
    }

    public ZmBoStatusParam(boolean isJoin, int joinReason, String boMeetingName) {
        this.isJoin = isJoin;
        this.joinReason = joinReason;
        this.boMeetingName = boMeetingName;
    }

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<ZmBoStatusParam> CREATOR = new Creator<ZmBoStatusParam>() {
        @Override
        public ZmBoStatusParam createFromParcel(Parcel in) {
            return new ZmBoStatusParam(in);
        }

        @Override
        public ZmBoStatusParam[] newArray(int size) {
            return new ZmBoStatusParam[size];
        }
    };

    public String getBoMeetingName() {
        return this.boMeetingName;
    }

    public int getJoinReason() {
        return this.joinReason;
    }

    public boolean isJoin() {
        return this.isJoin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmBoStatusParam{isJoin=" + this.isJoin + ", mJoinReason=" + this.joinReason + ", mBoMeetingName='" + this.boMeetingName + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay byte, int, string to match the Parcel constructor; reordering would
        // misread every later field.
        dest.writeByte(this.isJoin ? (byte)1 : 0);
        dest.writeInt(this.joinReason);
        dest.writeString(this.boMeetingName);
    }
}
