/*
 * Extends the base polling item with the question's correct answers and its question type, both
 * fixed at construction.
 */
package us.zoom.proguard;

import android.util.SparseArray;

/**
 * The correct answers of a question, shown last under it; position 23.
 */
public class CorrectAnswersItem extends BaseItem {
    /**
     * Kept by reference, so getCorrectAnswers returns the caller's own array, including any later
     * edits.
     */
    private final SparseArray<String> correctAnswers;
    private final int questionType;

    public CorrectAnswersItem(String title, PollingAnswer answer, String questionId, SparseArray<String> correctAnswers, int questionType) {
        super(title, answer, questionId);
        // Assigned after super(), so it replaces any position the base constructor sets.
        this.position = 23;
        this.correctAnswers = correctAnswers;
        this.questionType = questionType;
    }

    public SparseArray<String> getCorrectAnswers() {
        return correctAnswers;
    }

    public int getQuestionType() {
        return questionType;
    }
}
