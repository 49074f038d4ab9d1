/*
 * Answer row at fixed position 0 with the caller's nesting depth; the title, answer and question
 * id go to BaseItem.
 */
package us.zoom.proguard;

/**
 * Single-choice answer row (question type 0); position 0.
 */
public class TextAnswerItem extends BaseItem {
    public TextAnswerItem(String title, PollingAnswer answer, String questionId, int depth) {
        super(title, answer, questionId);
        this.position = 0;
        this.depth = depth;
    }
}
