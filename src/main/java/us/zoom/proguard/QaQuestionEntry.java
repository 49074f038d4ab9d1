/*
 * Wraps a Q&A question as a list item of type 3 that also records its position. Position is part
 * of equality, so two entries for the same question at different positions are not equal.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

public class QaQuestionEntry extends BaseQaQuestionItem {
    private int position;

    public QaQuestionEntry(String viewID, ZoomQAQuestion question, int position) {
        super(viewID, question);
        this.itemType = 3;
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        QaQuestionEntry that = (QaQuestionEntry)o;
        return position == that.position;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a superclass hash of 7 and position 2 give 31 * 7 + 2 = 219.
        result = 31 * result + position;
        return result;
    }
}
