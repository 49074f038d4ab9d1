/*
 * Wraps a byte array so it can cross a Parcel. writeToParcel writes the array, and CREATOR
 * rebuilds an instance by reading it back with createByteArray, in the same single-field order.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteArrayParcelable implements Parcelable {
    public static final Creator<ByteArrayParcelable> CREATOR = new Creator<ByteArrayParcelable>() {
        @Override
        public ByteArrayParcelable createFromParcel(Parcel in) {
            return new ByteArrayParcelable(in);
        }

        @Override
        public ByteArrayParcelable[] newArray(int size) {
            return new ByteArrayParcelable[size];
        }
    };
    byte[] data;

    protected ByteArrayParcelable(Parcel in) {
        data = in.createByteArray();
    }

    public ByteArrayParcelable(byte[] array) {
        // Keeps the caller's array reference without copying, so later changes to the array show
        // through getData.
        data = array;
    }
    
    public byte[] getData() {
        return data;

    }

    @Override
	public int describeContents() {
        return 0;
    }

    @Override
	public void writeToParcel( Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}
