/*
 * Builds a question item through the base class and sets its itemType to 6.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

public class QaQuestionItem extends BaseQaQuestionItem{

    public QaQuestionItem(String first, ZoomQAQuestion question) {
        super(first, question);
        itemType = 6;
    }
}
