package us.zoom.sdk;

/**
 * A language of interpretation.
 */
public interface IInterpretationLanguage {
    /**
     * The id that the interpretation controller's int language parameters take.
     */
    int getLanguageID();

    String getLanguageAbbreviations();
}
