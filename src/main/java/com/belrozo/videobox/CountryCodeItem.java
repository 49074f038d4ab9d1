package com.belrozo.videobox;

import androidx.annotation.Nullable;

import java.io.Serializable;

import us.zoom.libtools.storage.PreferenceUtil;

/** A country for dialling: its calling code, ISO code and name, and the call-in number if any. */
public class CountryCodeItem implements Serializable {
    /**
     * Keep this value fixed: changing it makes items serialized with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String countryCode;
    public String isoCountryCode;
    public String countryName;
    public String number;
    public String displayNumber;
    public int callType;

    /**
     * Only the identity fields are set here; number and displayNumber stay null and callType stays
     * 0.
     */
    public CountryCodeItem(String countryCode, String isoCountryCode, String countryName) {
        this.countryCode = countryCode;
        this.isoCountryCode = isoCountryCode;
        this.countryName = countryName;
    }

    public CountryCodeItem(String countryCode, String isoCountryCode, String countryName, String number,
        String displayNumber, int callType) {
        this(countryCode, isoCountryCode, countryName);
        this.number = number;
        this.displayNumber = displayNumber;
        this.callType = callType;
    }

    /** The item kept under key (its code, ISO code and name under key + ".code", ".iso", ".name"), or null. */
    @Nullable
    public static CountryCodeItem readFromPreference(String key) {
        String code = PreferenceUtil.readStringValue(key + ".code", null);
        // Only the code decides whether an item exists; the ISO code and name may still come back
        // null.
        if (code == null) {
            return null;
        }
        return new CountryCodeItem(code, PreferenceUtil.readStringValue(key + ".iso", null),
            PreferenceUtil.readStringValue(key + ".name", null));
    }
}
