package com.belrozo.annotate.richtext;

import android.text.Editable;
import android.text.Spanned;

/**
 * A whiteboard rich text style with a value (text colour, background colour): applyNewStyle
 * gives a range the span of a new value over what it had.
 */
public abstract class AnnoRichTextBaseDynamicStyle<E> extends AnnoRichTextBaseStyle<E> {

    public void applyNewStyle(Editable text, int start, int end, int feature) {
        // The hook runs before the checks, so the chosen value is kept even for an empty range.
        featureChangedHook(feature);
        if (text == null || start >= end) {
            return;
        }
        E span = newSpan(feature);
        for (Object old : text.getSpans(start, end, span.getClass())) {
            // Only spans wholly inside the range are removed; spans reaching past it stay, under
            // the new span.
            if (text.getSpanStart(old) >= start && text.getSpanEnd(old) <= end) {
                text.removeSpan(old);
            }
        }
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
