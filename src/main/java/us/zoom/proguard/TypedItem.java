/*
 * A QA list item with a fixed position value of 7 and a caller-supplied type, read back through
 * getType.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

public class TypedItem extends QaListItem {
    private int mType;

    public TypedItem(String subject, @Nullable IQAQuestion question, int type) {
        super(subject, question);
        this.position = 7;
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
