/*
 * Parcelable for the approve-or-block-regions choice that carries no fields. writeToParcel writes
 * nothing and the creator reads nothing, so each unparcel yields a new, empty instance.
 */
package com.belrozo.videobox.confapp.meeting;

import android.os.Parcel;
import android.os.Parcelable;

/** The choice of regions whose users a scheduled meeting lets in or keeps out. */
public class ApproveOrBlockRegionsOptionParcelItem implements Parcelable {
    public static final Creator<ApproveOrBlockRegionsOptionParcelItem> CREATOR = new Creator<ApproveOrBlockRegionsOptionParcelItem>() {
        @Override
        public ApproveOrBlockRegionsOptionParcelItem createFromParcel(Parcel in) {
            return new ApproveOrBlockRegionsOptionParcelItem();
        }

        @Override
        public ApproveOrBlockRegionsOptionParcelItem[] newArray(int size) {
            return new ApproveOrBlockRegionsOptionParcelItem[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
