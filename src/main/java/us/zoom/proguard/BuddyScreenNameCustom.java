/*
 * A Parcelable action item that carries only a screen name. When handle runs with an activity, it
 * builds the did-not-answer string with that name and shows it as a message dialog through the
 * activity's fragment manager.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Carries the 1:1 buddy's screen name so the "did not answer" notice of a declined call shows once
 * an activity can host it.
 */
public class BuddyScreenNameCustom extends ActivityActionItem {
    private final String screenName;
    public static final Parcelable.Creator<BuddyScreenNameCustom> CREATOR = new Parcelable.Creator<BuddyScreenNameCustom>() {
        @Override
        public BuddyScreenNameCustom createFromParcel(Parcel parcel) {
            // The name is the only value in the parcel, read in the order writeToParcel writes it.
            return new BuddyScreenNameCustom(parcel.readString());
        }

        @Override
        public BuddyScreenNameCustom[] newArray(int size) {
            return new BuddyScreenNameCustom[size];
        }
    };

    public BuddyScreenNameCustom(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public boolean handle(ZMActivity activity) {
        // Without a name no dialog is shown.
        if (screenName == null) {
            return false;
        }
        // The dialog is tagged with ConfDialogFactory's class name.
        ConfDialogFactory.newMessageDialog(activity.getString(R.string.zm_msg_xxx_did_not_answer_93541, screenName), true)
                .show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
        // Returns false whether or not a dialog was shown.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(screenName);
    }
}
