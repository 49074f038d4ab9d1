package us.zoom.proguard;

/** A prompt line in the transcript, given as a string resource. */
public class PromptItem extends TranscriptionItem {
    /**
     * A string resource id, not text; it is resolved where the line is shown.
     */
    private final int promptResId;

    public PromptItem(int promptResId) {
        this.promptResId = promptResId;
    }

    public int getPromptResId() {
        return promptResId;
    }
}
