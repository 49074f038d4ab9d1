package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

/** A phone call of the call history, handed to the screens that show its recording. */
public class PbxCallHistory implements Parcelable {
    public PbxCallHistory() {
    }

    /**
     * Reads what writeToParcel writes, in the same order; the two must change together.
     */
    protected PbxCallHistory(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so 0.
        return 0;
    }

    /**
     * Parcelable looks up this static field by the name CREATOR.
     */
    public static final Creator<PbxCallHistory> CREATOR = new Creator<PbxCallHistory>() {
        @Override
        public PbxCallHistory createFromParcel(Parcel in) {
            return new PbxCallHistory(in);
        }

        @Override
        public PbxCallHistory[] newArray(int size) {
            return new PbxCallHistory[size];
        }
    };
}
