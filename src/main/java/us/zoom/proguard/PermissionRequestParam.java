/*
 * Carries one permission name and a request code through a Parcel, and when handle runs it asks
 * the host activity for that permission under the code. writeToParcel and CREATOR must use the
 * same field order: the string first, then the int.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Action that, when handled, asks the user for one permission under the given request code.
 */
public class PermissionRequestParam extends ActivityActionItem {
    public static final Parcelable.Creator<PermissionRequestParam> CREATOR = new Parcelable.Creator<PermissionRequestParam>() {
        @Override
        public PermissionRequestParam createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes; changing the order on one side only would
            // misread the parcel.
            return new PermissionRequestParam(in.readString(), in.readInt());
        }

        @Override
        public PermissionRequestParam[] newArray(int size) {
            return new PermissionRequestParam[size];
        }
    };
    private final String permission;
    private final int requestCode;

    public PermissionRequestParam(String permission, int requestCode) {
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public boolean handle(ZMActivity activity) {
        // The single permission is wrapped in a one-element array, and the user's answer returns
        // to the activity under requestCode.
        activity.zm_requestPermissions(new String[]{permission}, requestCode);
        // Returns true once the request is issued, not once the user has answered.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(permission);
        dest.writeInt(requestCode);
    }
}
