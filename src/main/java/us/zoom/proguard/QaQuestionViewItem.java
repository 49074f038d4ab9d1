/*
 * Wraps a question as a list item by setting the inherited itemType to 8 once the base constructor
 * has run.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

public class QaQuestionViewItem extends BaseQaQuestionItem {
   public QaQuestionViewItem(String id, ZoomQAQuestion question) {
      super(id, question);
      this.itemType = 8;
   }
}
