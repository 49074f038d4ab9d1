/*
 * Carries an event code and a long result as a Parcelable, so they can travel in bundles or across
 * processes. writeToParcel writes the int and then the long, and the Parcel constructor used by
 * CREATOR reads them back in that same order; any field added later must keep both sides in step.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class PTAppEventParam implements Parcelable {

    int ptEvent;

    long result;

    public PTAppEventParam(int ptEvent, long result) {
        this.ptEvent = ptEvent;
        this.result = result;
    }

    protected PTAppEventParam(Parcel in) {
        ptEvent = in.readInt();
        result = in.readLong();
    }

    public int getPtEvent() {
        return ptEvent;
    }

    public long getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmPTAppEventParam{" +
                "ptEvent=" + ptEvent +
                ", result=" + result +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ptEvent);
        parcel.writeLong(result);
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild single
     * instances and typed arrays from a Parcel.
     */
    public static final Creator<PTAppEventParam> CREATOR = new Creator<PTAppEventParam>() {
        @Override
        public PTAppEventParam createFromParcel(Parcel in) {
            return new PTAppEventParam(in);
        }

        @Override
        public PTAppEventParam[] newArray(int size) {
            return new PTAppEventParam[size];
        }
    };
}
