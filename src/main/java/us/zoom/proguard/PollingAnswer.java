package us.zoom.proguard;

/**
 * One answer of a poll question: its id and text, whether the user picked it (or the text the
 * user typed), and how many picked it.
 */
public interface PollingAnswer {
    String getAnswerId();

    String getAnswerText();

    /**
     * Text the user typed; getAnswerText is the answer's own wording.
     */
    String getTextAnswer();

    void setTextAnswer(String textAnswer);

    boolean isChecked();

    void setChecked(boolean checked);

    int getSelectedCount();
}
