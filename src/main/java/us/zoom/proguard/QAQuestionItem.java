/*
 * Question-and-answer list entry that adds an anonymous flag and a rank to the shared question
 * item, and marks itself with item type 4.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

public class QAQuestionItem extends BaseQaQuestionItem {

    private boolean anonymous;
    private int rank = 0;

    public QAQuestionItem(@NonNull String user, @NonNull ZoomQAQuestion question, boolean anonymous, int rank) {
        super(user, question);
        itemType = 4;
        this.anonymous = anonymous;
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
