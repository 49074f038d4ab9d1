package us.zoom.proguard;

/**
 * Result row of one answer (or one sub-question) with its share bar; position 20. The question id
 * is the subtitle; a sub-question row also knows its parent question and its index there.
 */
public class CustomResultItem extends BaseItem {
    private final String parentQuestionId;
    private final int questionType;
    private final int subQuestionIndex;

    /**
     * questionId goes to the base item as the subtitle; parentQuestionId and subQuestionIndex only
     * matter for a sub-question row.
     */
    public CustomResultItem(String title, PollingAnswer answer, String questionId, String parentQuestionId, int questionType, int subQuestionIndex) {
        super(title, answer, questionId);
        this.position = 20;
        this.parentQuestionId = parentQuestionId;
        this.questionType = questionType;
        this.subQuestionIndex = subQuestionIndex;
    }

    public PollingAnswer getAnswer() {
        // The answer is stored as the base item's key.
        return getKey();
    }

    /** Times this answer was picked; 0 without an answer. */
    public int getSelectedCount() {
        return getKey() == null ? 0 : getKey().getSelectedCount();
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getSubQuestionIndex() {
        return subQuestionIndex;
    }
}
