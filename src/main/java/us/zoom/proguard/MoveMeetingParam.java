/*
 * Immutable Parcelable value that carries a start flag, a meeting number and an optional password.
 * writeToParcel and the Parcel constructor must use the same field order: the flag as a byte, then
 * the number as a long, then the password as a string. Reordering either side would misread every
 * field after the change.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoveMeetingParam implements Parcelable {
    /**
     * Required by Parcelable to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MoveMeetingParam> CREATOR = new Creator<MoveMeetingParam>() {

        @Override
        public MoveMeetingParam createFromParcel(Parcel parcel) {
            return new MoveMeetingParam(parcel);
        }

        @Override
        public MoveMeetingParam[] newArray(int size) {
            return new MoveMeetingParam[size];
        }
    };
    private final long mMeetingNumber;
    @Nullable
    private final String mPsw;
    private final boolean mStart;

    @Override
    public int describeContents() {
        return 0;
    }

    protected MoveMeetingParam(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel only writes 1 or 0.
        this.mStart = in.readByte() != 0;
        this.mMeetingNumber = in.readLong();
        this.mPsw = in.readString();
    }

    public MoveMeetingParam(boolean start, long meetingNumber, @Nullable String psw) {
        this.mStart = start;
        this.mMeetingNumber = meetingNumber;
        this.mPsw = psw;
    }

    public long getMeetingNumber() {
        return this.mMeetingNumber;
    }

    @Nullable
    public String getPassword() {
        return this.mPsw;
    }

    public boolean isStart() {
        return this.mStart;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder stringBuilder = StringBuilderHelper.createStringBuilder("ZmMoveMeetingParam{mStart=");
        stringBuilder.append(this.mStart);
        stringBuilder.append(", mMeetingNumber=");
        stringBuilder.append(this.mMeetingNumber);
        stringBuilder.append(", mPsw='");
        // appendChars is given the password and the closing quote and brace, which finishes the
        // string begun above.
        return StringBuilderUtil.appendChars(stringBuilder, this.mPsw, '\'', '}');
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mStart ? (byte) 1 : 0);
        dest.writeLong(this.mMeetingNumber);
        // A null password is written as a null string and read back as null.
        dest.writeString(this.mPsw);
    }
}
