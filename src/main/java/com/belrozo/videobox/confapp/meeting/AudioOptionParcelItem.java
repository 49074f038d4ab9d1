/*
 * Parcelable holder for a meeting's audio settings, moved between screens through a Parcel. The
 * parcel constructor and writeToParcel use the same order: type int, all countries, chosen
 * countries, toll-free byte. isCanEditCountry works out from the audio type whether the country
 * lists apply.
 */
package com.belrozo.videobox.confapp.meeting;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A meeting's audio choice while scheduling: the audio type (0 phone and computer, 1 phone only,
 * 2 computer only, 3 third party), the dial-in countries offered and chosen, and toll-free numbers.
 */
public class AudioOptionParcelItem implements Parcelable {
    private static final int AUDIO_TYPE_BOTH = 0;
    private static final int AUDIO_TYPE_TELEPHONY = 1;

    private int mSelectedAudioType;
    @NonNull
    private List<String> mAllDialInCountries = new ArrayList<>();
    @NonNull
    private List<String> mSelectedDialInCountries = new ArrayList<>();
    private boolean includeTollFree;

    public AudioOptionParcelItem() {
    }

    /**
     * Reads in writeToParcel's order; changing one without the other shifts every later field.
     * readStringList appends into the empty lists that the field initializers have already
     * created.
     */
    protected AudioOptionParcelItem(Parcel in) {
        mSelectedAudioType = in.readInt();
        in.readStringList(mAllDialInCountries);
        in.readStringList(mSelectedDialInCountries);
        // The boolean travels as one byte, 1 for true and 0 for false.
        includeTollFree = in.readByte() != 0;
    }

    public int getmSelectedAudioType() {
        return mSelectedAudioType;
    }

    public void setmSelectedAudioType(int audioType) {
        mSelectedAudioType = audioType;
    }

    @NonNull
    public List<String> getmAllDialInCountries() {
        return mAllDialInCountries;
    }

    /** The dial-in countries chosen, as shown. */
    @NonNull
    public List<String> getmShowSelectedDialInCountries() {
        return mSelectedDialInCountries;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through the getter and get
     * parcelled.
     */
    public void setmSelectedDialInCountries(@NonNull List<String> countries) {
        mSelectedDialInCountries = countries;
    }

    /** Countries matter only when the meeting has phone audio. */
    public boolean isCanEditCountry() {
        // Type 0 or 1 gives true; 2, 3 or any other value gives false.
        return mSelectedAudioType == AUDIO_TYPE_BOTH || mSelectedAudioType == AUDIO_TYPE_TELEPHONY;
    }

    public boolean isIncludeTollFree() {
        return includeTollFree;
    }

    public void setIncludeTollFree(boolean includeTollFree) {
        this.includeTollFree = includeTollFree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSelectedAudioType);
        dest.writeStringList(mAllDialInCountries);
        dest.writeStringList(mSelectedDialInCountries);
        dest.writeByte((byte) (includeTollFree ? 1 : 0));
    }

    public static final Creator<AudioOptionParcelItem> CREATOR = new Creator<AudioOptionParcelItem>() {
        @Override
        public AudioOptionParcelItem createFromParcel(Parcel in) {
            return new AudioOptionParcelItem(in);
        }

        @Override
        public AudioOptionParcelItem[] newArray(int size) {
            return new AudioOptionParcelItem[size];
        }
    };
}
