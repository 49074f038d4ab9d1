/*
 * Base class of the dial-in country pickers, defining the parcelable country row they pass around.
 * A row writes its id and then a one-byte selected flag, and the creator reads them back in that
 * order.
 */
package com.belrozo.videobox.fragment.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import us.zoom.proguard.ZMDialogFragment;

/**
 * Base of the dial-in country pickers; holds the country row types they pass around.
 */
public abstract class ZmBaseSelectDialInCountryFragment extends ZMDialogFragment {

    /** One dial-in country and whether it is chosen; travels in bundles. */
    public static class DialInCountryItem implements Parcelable {
        public static final Creator<DialInCountryItem> CREATOR = new Creator<DialInCountryItem>() {
            @Override
            public DialInCountryItem createFromParcel(Parcel in) {
                // Must read in the order writeToParcel writes: the string first, then the byte,
                // where any non-zero byte means selected.
                return new DialInCountryItem(in.readString(), in.readByte() != 0);
            }

            @Override
            public DialInCountryItem[] newArray(int size) {
                return new DialInCountryItem[size];
            }
        };

        public final String countryId;
        public boolean isSelected;

        public DialInCountryItem(String countryId, boolean isSelected) {
            this.countryId = countryId;
            this.isSelected = isSelected;
        }

        /**
         * Returns this same object, not a copy, so changing isSelected through it changes the row
         * itself.
         */
        public DialInCountryItem getCountryItem() {
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(countryId);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }
    }

    /** A country row of the region picker; its parcel form is the plain dial-in item. */
    public static class CountryItem extends DialInCountryItem {
        public CountryItem(String countryId, boolean isSelected) {
            super(countryId, isSelected);
        }

        /**
         * Makes a new base-type copy with the same id and flag; the inherited CREATOR rebuilds a
         * parcel as a DialInCountryItem, never as a CountryItem.
         */
        public DialInCountryItem getParcelItem() {
            return new DialInCountryItem(countryId, isSelected);
        }
    }
}
