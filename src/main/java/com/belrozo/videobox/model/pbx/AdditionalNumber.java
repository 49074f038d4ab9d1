package com.belrozo.videobox.model.pbx;

import java.io.Serializable;

/** One extra phone number of a contact's profile, with its label (e.g. "Mobile"). */
public class AdditionalNumber implements Serializable {
    private final String mLabel;
    private final String mPhoneNumber;

    /**
     * Label and number are stored as given. A null label is kept, and
     * getLabelledPhoneNumbersForInterface maps it to the empty key.
     */
    public AdditionalNumber(String label, String phoneNumber) {
        mLabel = label;
        mPhoneNumber = phoneNumber;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
