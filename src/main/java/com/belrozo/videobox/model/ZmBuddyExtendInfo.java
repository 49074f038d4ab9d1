package com.belrozo.videobox.model;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.pbx.AdditionalNumber;
import com.belrozo.videobox.ptapp.mm.ContactCloudSIP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import us.zoom.business.buddy.IBuddyExtendInfo;

/**
 * A buddy's phone data beyond the directory entry: its phone numbers, internal (SIP) number and
 * extension, labelled and profile numbers, and for directory (AAD) contacts the parameters that
 * add it to the local database.
 */
public class ZmBuddyExtendInfo implements IBuddyExtendInfo, Serializable {
    private String mBuddyPhoneNumber;
    private String mSipPhoneNumber;
    private String mExtensionNumber;
    @Nullable
    private transient ContactCloudSIP mCloudSIPCallNumber;
    private final List<AdditionalNumber> mLabelledPhoneNumbers = new ArrayList<>();
    private final List<AdditionalNumber> mProfileAdditionalNumbers = new ArrayList<>();
    /**
     * A set, so the same PBX number added twice is kept once.
     */
    private final HashSet<String> mPhoneCallNumbersForPBX = new HashSet<>();
    @Nullable
    private transient Bundle mAddAADContactToDBParams;
    /** The buddy's own answer (ZmBuddyMetaInfo.fromZoomBuddy copies it). */
    boolean mReallySameAccountContact;

    @Override
    public String getBuddyPhoneNumber() {
        return mBuddyPhoneNumber;
    }

    public String getSipPhoneNumber() {
        return mSipPhoneNumber;
    }

    /** A SIP account: the contact has an internal (SIP) number to call. */
    public boolean isSIPAccount() {
        // A null or empty SIP number means no SIP account.
        return !android.text.TextUtils.isEmpty(mSipPhoneNumber);
    }

    public boolean isReallySameAccountContact() {
        return mReallySameAccountContact;
    }

    public String getExtensionNumber() {
        return mExtensionNumber;
    }

    @Nullable
    public ContactCloudSIP getICloudSIPCallNumber() {
        return mCloudSIPCallNumber;
    }

    /**
     * Returns the live list, so a caller's changes change this info.
     */
    public List<AdditionalNumber> getLabelledPhoneNumbers() {
        return mLabelledPhoneNumbers;
    }

    /** Label to number, for the phone list an interface item carries. */
    public Map<String, String> getLabelledPhoneNumbersForInterface() {
        Map<String, String> map = new LinkedHashMap<>();
        for (AdditionalNumber n : mLabelledPhoneNumbers) {
            // A null label becomes the empty key. Two numbers with the same label keep only the
            // later number, in the first one's position.
            map.put(n.getLabel() == null ? "" : n.getLabel(), n.getPhoneNumber());
        }
        return map;
    }

    /**
     * Only profile numbers count; labelled numbers do not make this true.
     */
    public boolean hasAdditionalNumbers() {
        return !mProfileAdditionalNumbers.isEmpty();
    }

    public List<AdditionalNumber> getProfileAdditionalNumbers() {
        return mProfileAdditionalNumbers;
    }

    /**
     * Returns the live set, so a caller's changes change this info.
     */
    public HashSet<String> getPhoneCallNumbersForPBX() {
        return mPhoneCallNumbersForPBX;
    }

    /** The contact has a number to call: a phone, SIP, extension or PBX number. */
    public boolean canMakePhoneCall() {
        // Labelled and profile numbers are not checked here.
        return !android.text.TextUtils.isEmpty(mBuddyPhoneNumber) || !android.text.TextUtils.isEmpty(mSipPhoneNumber)
                || !android.text.TextUtils.isEmpty(mExtensionNumber) || !mPhoneCallNumbersForPBX.isEmpty();
    }

    @Nullable
    public Bundle getAddAADContactToDBParams() {
        return mAddAADContactToDBParams;
    }
}
