package com.belrozo.videobox.view.sip;

import android.os.Parcel;
import android.os.Parcelable;

import us.zoom.proguard.ActionItem;

/**
 * An entry of the block-number menu: its label and the reason it gives (0 spam, 1 threat, 2 other).
 * It travels in the block dialog's arguments with its label and reason.
 */
public class SipReasonItem extends ActionItem implements Parcelable {
    /**
     * Not range-checked: any int set here is parcelled and read back unchanged.
     */
    private int mReasonType;

    public SipReasonItem() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: label, then reason type.
     */
    protected SipReasonItem(Parcel in) {
        setLabel(in.readString());
        mReasonType = in.readInt();
    }

    public int getReasonType() {
        return mReasonType;
    }

    public void setReasonType(int reasonType) {
        mReasonType = reasonType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLabel());
        dest.writeInt(mReasonType);
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this class; renaming it
     * breaks reading from arguments.
     */
    public static final Creator<SipReasonItem> CREATOR = new Creator<SipReasonItem>() {
        @Override
        public SipReasonItem createFromParcel(Parcel in) {
            return new SipReasonItem(in);
        }

        @Override
        public SipReasonItem[] newArray(int size) {
            return new SipReasonItem[size];
        }
    };
}
