/*
 * A BaseItem for a long-answer question that sets the inherited position to 5 and the depth given
 * to it, and keeps a length range that cannot change after construction.
 */
package us.zoom.proguard;

/**
 * Long text answer (question type 5) with its allowed length range; position 5.
 */
public class LongAnswerItem extends BaseItem {
    private final int minLength;
    private final int maxLength;

    public LongAnswerItem(String title, PollingAnswer answer, String questionId, int depth, int minLength, int maxLength) {
        super(title, answer, questionId);
        this.position = 5;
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
