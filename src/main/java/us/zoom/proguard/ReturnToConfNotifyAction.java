/*
 * A parcelable action with no state of its own: handling it calls
 * MeetingUiHelper.returnToConfWithIntent on the given activity and reports the action as handled.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Action that, when handled, takes the user back into the running meeting.
 */
public class ReturnToConfNotifyAction extends ActivityActionItem {
    /**
     * writeToParcel writes nothing, so unparcelling reads nothing and makes a fresh instance; a
     * field added later must be written there and read here in the same order.
     */
    public static final Parcelable.Creator<ReturnToConfNotifyAction> CREATOR = new Parcelable.Creator<ReturnToConfNotifyAction>() {
        @Override
        public ReturnToConfNotifyAction createFromParcel(Parcel in) {
            return new ReturnToConfNotifyAction();
        }

        @Override
        public ReturnToConfNotifyAction[] newArray(int size) {
            return new ReturnToConfNotifyAction[size];
        }
    };

    @Override
    public boolean handle(ZMActivity activity) {
        MeetingUiHelper.returnToConfWithIntent(activity);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
