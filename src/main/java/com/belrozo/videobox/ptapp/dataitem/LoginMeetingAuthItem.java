/*
 * A Parcelable with no fields: nothing is written and nothing is read, so unparcelling always
 * yields a new empty instance.
 */
package com.belrozo.videobox.ptapp.dataitem;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginMeetingAuthItem implements Parcelable {
    public static final Creator<LoginMeetingAuthItem> CREATOR = new Creator<LoginMeetingAuthItem>() {
        @Override
        public LoginMeetingAuthItem createFromParcel(Parcel in) {
            // Reads nothing, to match the empty writeToParcel. Any field added must be written and
            // read in the same order.
            return new LoginMeetingAuthItem();
        }

        @Override
        public LoginMeetingAuthItem[] newArray(int size) {
            return new LoginMeetingAuthItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
