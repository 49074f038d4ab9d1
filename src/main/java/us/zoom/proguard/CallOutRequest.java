package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request, sent from the meeting to the pre-meeting side, to call a room system again: its
 * address and the call type of the failed call.
 */
public class CallOutRequest implements Parcelable {
    private final String address;
    private final int callType;

    public CallOutRequest(String address, int callType) {
        this.address = address;
        this.callType = callType;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: address, then call type.
     */
    protected CallOutRequest(Parcel in) {
        address = in.readString();
        callType = in.readInt();
    }

    public static final Creator<CallOutRequest> CREATOR = new Creator<CallOutRequest>() {
        @Override
        public CallOutRequest createFromParcel(Parcel in) {
            return new CallOutRequest(in);
        }

        @Override
        public CallOutRequest[] newArray(int size) {
            return new CallOutRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched with the Parcel constructor. Reordering breaks reading the
        // request back.
        dest.writeString(address);
        dest.writeInt(callType);
    }

    @Override
    public String toString() {
        return "CallOutRequest{address=" + address + ", callType=" + callType + '}';
    }
}
