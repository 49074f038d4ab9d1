/*
 * A mutable Parcelable holding a call peer's values. It is filled through setters and sent across
 * processes; only the name and uri have getters. The Parcel constructor and writeToParcel must
 * keep the same order: four ints, then three strings.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

/** The peer of a direct call: country code, emergency and number types, push action, location, name, uri. */
public class CallPeerData implements Parcelable {
    private int countryCode;
    private int emCallType;
    private int numberType;
    private int pushCallActionType;
    private String peerLocation;
    private String peerName;
    private String peerUri;

    /**
     * Leaves the ints at 0 and the strings null until the setters run.
     */
    public CallPeerData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: countryCode, emCallType, numberType and
     * pushCallActionType, then location, name and uri.
     */
    protected CallPeerData(Parcel in) {
        countryCode = in.readInt();
        emCallType = in.readInt();
        numberType = in.readInt();
        pushCallActionType = in.readInt();
        peerLocation = in.readString();
        peerName = in.readString();
        peerUri = in.readString();
    }

    public static final Creator<CallPeerData> CREATOR = new Creator<CallPeerData>() {
        @Override
        public CallPeerData createFromParcel(Parcel in) {
            return new CallPeerData(in);
        }

        @Override
        public CallPeerData[] newArray(int size) {
            return new CallPeerData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be added both here and in the Parcel constructor at the same
        // position, or every value after it reads back into the wrong field.
        dest.writeInt(countryCode);
        dest.writeInt(emCallType);
        dest.writeInt(numberType);
        dest.writeInt(pushCallActionType);
        dest.writeString(peerLocation);
        dest.writeString(peerName);
        dest.writeString(peerUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmCallType(int emCallType) {
        this.emCallType = emCallType;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }

    public void setPushCallActionType(int pushCallActionType) {
        this.pushCallActionType = pushCallActionType;
    }

    public void setPeerLocation(String peerLocation) {
        this.peerLocation = peerLocation;
    }

    public String getPeerName() {
        return peerName;
    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public String getPeerUri() {
        return peerUri;
    }

    public void setPeerUri(String peerUri) {
        this.peerUri = peerUri;
    }
}
