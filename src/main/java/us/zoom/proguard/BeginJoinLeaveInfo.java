/*
 * Carries the start of a backstage join or leave across a Parcel: a direction flag and the
 * engine's reason code. The parcel constructor reads the fields in the same order writeToParcel
 * writes them, one byte for the flag and then the int.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * The start of a move between the green room (backstage) and the meeting: its direction and the
 * engine's reason code.
 */
public class BeginJoinLeaveInfo implements Parcelable {
    private final boolean joiningBackstage;
    private final int reason;

    public BeginJoinLeaveInfo(boolean joiningBackstage, int reason) {
        this.joiningBackstage = joiningBackstage;
        this.reason = reason;
    }

    protected BeginJoinLeaveInfo(Parcel in) {
        // Any nonzero byte reads as true.
        joiningBackstage = in.readByte() != 0;
        reason = in.readInt();
    }

    public boolean isJoiningBackstage() {
        return joiningBackstage;
    }

    public int getReason() {
        return reason;
    }

    /**
     * Returns the same value as getReason.
     */
    public int getState() {
        return reason;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte((byte) (joiningBackstage ? 1 : 0));
        dest.writeInt(reason);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<BeginJoinLeaveInfo> CREATOR = new Creator<BeginJoinLeaveInfo>() {
        @Override
        public BeginJoinLeaveInfo createFromParcel(Parcel in) {
            return new BeginJoinLeaveInfo(in);
        }

        @Override
        public BeginJoinLeaveInfo[] newArray(int size) {
            return new BeginJoinLeaveInfo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        return "BeginJoinLeaveInfo{joiningBackstage=" + joiningBackstage + ", reason=" + reason + '}';
    }
}
