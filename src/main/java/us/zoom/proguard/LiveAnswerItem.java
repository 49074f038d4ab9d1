package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/** The live-answer card under a question in the Q&A list (item type 2). */
public class LiveAnswerItem extends BaseQaQuestionItem {
    public LiveAnswerItem(String id, ZoomQAQuestion question) {
        super(id, question);
        // Replaces whatever item type the base constructor left.
        this.itemType = 2;
    }
}
