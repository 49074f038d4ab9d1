/*
 * Parcelable wrapper around one list of chosen data region keys. writeToParcel writes the list,
 * and the parcel constructor reads it back into the list created by the field initializer.
 */
package com.belrozo.videobox.confapp.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** The data center regions chosen for a meeting (their keys), passed between schedule screens. */
public class DataRegionsParcelItem implements Parcelable {
    @NonNull
    private List<String> mSelectDataRegions = new ArrayList<>();

    public DataRegionsParcelItem() {
    }

    protected DataRegionsParcelItem(Parcel in) {
        // readStringList fills the list that is already there, so the field must be initialized
        // before this runs, as it is.
        in.readStringList(mSelectDataRegions);
    }

    @NonNull
    public List<String> getmSelectDataRegions() {
        return mSelectDataRegions;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to it change what is parcelled.
     */
    public void setmSelectDataRegions(@NonNull List<String> regions) {
        mSelectDataRegions = regions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mSelectDataRegions);
    }

    public static final Creator<DataRegionsParcelItem> CREATOR = new Creator<DataRegionsParcelItem>() {
        @Override
        public DataRegionsParcelItem createFromParcel(Parcel in) {
            return new DataRegionsParcelItem(in);
        }

        @Override
        public DataRegionsParcelItem[] newArray(int size) {
            return new DataRegionsParcelItem[size];
        }
    };
}
