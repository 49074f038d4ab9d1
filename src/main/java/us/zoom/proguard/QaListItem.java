/*
 * Builds a question row from an id and question, handing both to BaseQaItem before setting
 * position.
 */
package us.zoom.proguard;

/**
 * The question row of a Q&A list; its position field is fixed to 1, the question type.
 */
public class QaListItem extends BaseQaItem {
    public QaListItem(String questionId, IQAQuestion question) {
        super(questionId, question);
        this.position = 1;
    }
}
