/*
 * Carries an integer event code and an optional byte payload across processes or components
 * through an Android Parcel. The Parcel constructor must read fields in the same order
 * writeToParcel writes them, the int first and then the byte array, so any new field has to be
 * added to both in matching position.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class CommonEventParam implements Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CommonEventParam> CREATOR = new Parcelable.Creator<CommonEventParam>() {
        @Override
        public CommonEventParam createFromParcel(Parcel source) {
            return new CommonEventParam(source);
        }

        @Override
        public CommonEventParam[] newArray(int size) {
            return new CommonEventParam[size];
        }
    };
    int event;
    byte[] content;

    public CommonEventParam(int evt, byte[] content) {
        this.event = evt;
        this.content = content;
    }

    protected CommonEventParam(Parcel in) {
        this.event = in.readInt();
        // createByteArray gives back null when a null array was written, so content can be null
        // after unparceling.
        this.content = in.createByteArray();
    }

    public byte[] getContent() {
        return content;
    }

    public int getEvent() {
        return event;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmPtCommonEventParam{" +
                "event=" + event +
                ", content=" + Arrays.toString(content) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event);
        dest.writeByteArray(this.content);
    }
}
