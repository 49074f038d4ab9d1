/*
 * Holds an account's dial-in country settings, set once in the constructor and read through
 * getters.
 */
package us.zoom.sdk;

import java.util.List;

/**
 * The dial-in countries of the account.
 */
public class MobileRTCDialinCountry {
    /**
     * The hash string is returned as given; nothing here checks or computes it.
     */
    private final String hash;
    private final boolean includedTollfree;
    private final List<String> selectedCountries;
    private final List<String> allCountries;

    /**
     * Both lists are stored as passed, not copied, so later changes made by the caller show
     * through the getters.
     */
    public MobileRTCDialinCountry(String hash, boolean includedTollfree, List<String> selectedCountries,
            List<String> allCountries) {
        this.hash = hash;
        this.includedTollfree = includedTollfree;
        this.selectedCountries = selectedCountries;
        this.allCountries = allCountries;
    }

    public String getHash() {
        return hash;
    }

    public boolean isIncludedTollfree() {
        return includedTollfree;
    }

    public List<String> getSelectedCountries() {
        return selectedCountries;
    }

    public List<String> getAllCountries() {
        return allCountries;
    }
}
