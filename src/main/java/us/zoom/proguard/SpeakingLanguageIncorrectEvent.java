package us.zoom.proguard;

/**
 * The engine's notice that the speaking language set for the meeting does not match what it
 * hears; langId is the language it detected.
 */
public class SpeakingLanguageIncorrectEvent {
    private final int langId;

    public SpeakingLanguageIncorrectEvent(int langId) {
        // The id is kept as the engine sent it, with no check against known languages.
        this.langId = langId;
    }

    public int getLangId() {
        return langId;
    }
}
