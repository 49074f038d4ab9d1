package com.belrozo.annotate.richtext;

import android.text.Editable;

/** The whiteboard's numbered list: each line numbered one after the list line above it. */
public class AnnoNumberListStyle extends AnnoListStyle<AnnoNumberListSpan> {
    @Override
    public AnnoNumberListSpan newSpan() {
        return new AnnoNumberListSpan(1);
    }

    @Override
    protected AnnoNumberListSpan nextSpan(Editable text, int lineStart) {
        // Checks the character just before lineStart, the break of the line above. If the line
        // above is numbered 3, this line gets 4; with no list line above it gets 1.
        AnnoNumberListSpan[] above = lineStart > 0
                ? text.getSpans(lineStart - 1, lineStart - 1, AnnoNumberListSpan.class) : new AnnoNumberListSpan[0];
        return new AnnoNumberListSpan(above.length > 0 ? above[above.length - 1].getNumber() + 1 : 1);
    }
}
