package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

/** The divider after a question's rows in the Q&A list (item type 5). */
public class DividerItem extends BaseQaQuestionItem {
    public DividerItem(String id, ZoomQAQuestion question) {
        super(id, question);
        // This is set after super, so it replaces any type the base constructor set.
        this.itemType = 5;
    }
}
