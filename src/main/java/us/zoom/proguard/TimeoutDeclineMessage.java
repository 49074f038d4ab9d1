/*
 * An ActivityActionItem that carries one user name through a Parcel and, when handled, shows a
 * message dialog with that name formatted into a string resource. The parcel holds a single
 * string. writeToParcel writes it, and both the Parcel constructor and readFromParcel read it
 * back, so all three must change together.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class TimeoutDeclineMessage extends ActivityActionItem {
    private String userName;
    /**
     * CREATOR rebuilds instances through the Parcel constructor, reading the one string that
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<TimeoutDeclineMessage> CREATOR = new Parcelable.Creator<TimeoutDeclineMessage>() {
        @Override // android.os.Parcelable.Creator
        public TimeoutDeclineMessage createFromParcel(Parcel parcel) {
            return new TimeoutDeclineMessage(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TimeoutDeclineMessage[] newArray(int size) {
            return new TimeoutDeclineMessage[size];
        }
    };

    public TimeoutDeclineMessage(String userName) {
        this.userName = userName;
    }

    protected TimeoutDeclineMessage(Parcel parcel) {
        this.userName = parcel.readString();
    }

    public String getUserName() {
        return this.userName;
    }

    @Override // us.zoom.proguard.ActivityActionItem
    public boolean handle(ZMActivity activity) {
        // With no name there is nothing to format, so no dialog is shown.
        if (this.userName == null) {
            return false;
        }
        // The dialog is shown with the ConfDialogFactory class name as its fragment tag. The
        // method returns false whether or not a dialog was shown.
        ConfDialogFactory.newMessageDialog(activity.getString(R.string.zm_msg_xxx_is_timeout_decline_134181, new Object[]{this.userName}), true).show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
        return false;
    }

    public void readFromParcel(Parcel parcel) {
        this.userName = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userName);
    }
}
