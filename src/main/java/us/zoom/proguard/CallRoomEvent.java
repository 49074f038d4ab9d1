/*
 * Carries an event code, a long result and an active-meeting flag across a Parcel, with no setters
 * after construction. writeToParcel and the Parcel constructor must handle the three fields in the
 * same order (int, long, byte), and CREATOR routes unparceling through that constructor.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRoomEvent implements Parcelable {

    private int event;
    private long result;
    private boolean activeMeeting;
    public CallRoomEvent(int event, long result, boolean activeMeeting) {
        this.event = event;
        this.result = result;
        this.activeMeeting = activeMeeting;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The flag travels as a byte,
     * and any nonzero value reads back as true.
     */
    protected CallRoomEvent(Parcel in) {
        event = in.readInt();
        result = in.readLong();
        activeMeeting = in.readByte() != 0;
    }

    public static final Creator<CallRoomEvent> CREATOR = new Creator<CallRoomEvent>() {
        @Override
        public CallRoomEvent createFromParcel(Parcel in) {
            return new CallRoomEvent(in);
        }

        @Override
        public CallRoomEvent[] newArray(int size) {
            return new CallRoomEvent[size];
        }
    };

    public int getEvent() {
        return event;
    }

    public long getResult() {
        return result;
    }

    public boolean isActiveMeeting() {
        return activeMeeting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ZmCallRoomEvent{" +
                "event=" + event +
                ", result=" + result +
                ", isActiveMeeting=" + activeMeeting +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(event);
        dest.writeLong(result);
        // The boolean is stored as 1 or 0, so it decodes correctly through the nonzero check in
        // the Parcel constructor.
        dest.writeByte((byte) (activeMeeting ? 1 : 0));
    }
}
