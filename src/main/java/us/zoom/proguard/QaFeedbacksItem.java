package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/**
 * The row that expands or collapses a question's answers in the Q&A list (item type 7); it shows
 * how many answers the question has.
 */
public class QaFeedbacksItem extends BaseQaQuestionItem {
    /**
     * Number of answers shown on the row, fixed when the row is built.
     */
    private final int feedbackCount;

    public QaFeedbacksItem(String id, ZoomQAQuestion question, int feedbackCount) {
        super(id, question);
        // Type 7 marks this row as the answers toggle rather than a question.
        this.itemType = 7;
        this.feedbackCount = feedbackCount;
    }

    public int getFeedbackCount() {
        return feedbackCount;
    }
}
