package us.zoom.proguard;

import us.zoom.sdk.IInterpretationLanguage;

/**
 * One interpretation language: its local id, its native abbreviation (the native languageId) and
 * its display name.
 */
public class InterpretationLanguageImpl implements IInterpretationLanguage {
    private final int languageID;
    private final String abbreviations;
    private final String displayName;

    /**
     * Values are kept as given, without null or range checks.
     */
    public InterpretationLanguageImpl(int languageID, String abbreviations, String displayName) {
        this.languageID = languageID;
        this.abbreviations = abbreviations;
        this.displayName = displayName;
    }

    @Override
    public int getLanguageID() {
        return languageID;
    }

    @Override
    public String getLanguageAbbreviations() {
        return abbreviations;
    }

    /**
     * Lists and spinners that render items with toString show this readable name.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
