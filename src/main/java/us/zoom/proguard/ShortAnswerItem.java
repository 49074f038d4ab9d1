/*
 * A poll item that keeps BaseItem's title, answer and question id, sets the inherited position and
 * depth fields when built, and stores the minimum and maximum answer length exactly as given.
 */
package us.zoom.proguard;

/**
 * Short text answer (question type 4) with its allowed length range; position 4.
 */
public class ShortAnswerItem extends BaseItem {
    private final int minLength;
    private final int maxLength;

    public ShortAnswerItem(String title, PollingAnswer answer, String questionId, int depth, int minLength, int maxLength) {
        super(title, answer, questionId);
        this.position = 4;
        this.depth = depth;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
