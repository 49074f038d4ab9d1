/*
 * Question entry for the QA list: the base class stores the view id and the ZoomQAQuestion, and
 * itemType is set to 1.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

public class QuestionItem extends BaseQaQuestionItem {
    public QuestionItem(@NonNull String viewId, @NonNull ZoomQAQuestion question) {
        super(viewId, question);
        this.itemType = 1;
    }
}
