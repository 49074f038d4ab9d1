/*
 * A base for list styles in the whiteboard rich text editor. setSpan toggles a list span of the
 * subclass's type over the line holding the cursor. applyStyle runs over typed text and splits
 * that span at a newline, so the new line gets its own span from nextSpan. newSpan serves both as
 * the span for any feature and as the source of the span class used in lookups.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.videomeetings.richtext.ZMRichTextUtil;

/** A list of the whiteboard's rich text: a list mark on the current line, carried to each new line typed. */
abstract class AnnoListStyle<E> extends AnnoRichTextBaseStyle<E> {

    public void setEditText(AppCompatEditText editText) {
        mEditText = editText;
    }

    @Override
    public AppCompatEditText getEditText() {
        return mEditText;
    }

    @Override
    protected E newSpan(int feature) {
        return newSpan();
    }

    @Override
    protected void featureChangedHook(int feature) {
    }

    /** Puts a list mark on the current line, or takes it off when the line has one. */
    @Override
    public void setSpan(AppCompatEditText edit) {
        Editable text = edit.getText();
        int line = ZMRichTextUtil.getCurrentCursorLine(edit);
        int from = ZMRichTextUtil.getLineStart(edit, line);
        int to = ZMRichTextUtil.getLineEnd(edit, line);
        // The line end includes its trailing newline. Stepping back one keeps the span off the
        // line break. Example: "abc\n" at 10..14 gives a span over 10..13.
        if (to > from && text.charAt(to - 1) == '\n') {
            to--;
        }
        // newSpan() is built only for its class. Every span of that class over the line is
        // removed.
        Object[] spans = text.getSpans(from, to, newSpan().getClass());
        for (Object span : spans) {
            text.removeSpan(span);
        }
        // A new span is added only when none was removed, so a second call on the same line takes
        // the mark off.
        if (spans.length == 0) {
            text.setSpan(nextSpan(text, from), from, to, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /** A line break typed at the end of a list line starts the next list line. */
    @Override
    public void applyStyle(Editable text, int start, int end) {
        // Only a typed range that ends in a newline can start a new list line.
        if (end <= start || text.charAt(end - 1) != '\n') {
            return;
        }
        // The span touching the newline's position is found; the last one returned is the one
        // split.
        Object[] spans = text.getSpans(end - 1, end - 1, newSpan().getClass());
        if (spans.length == 0) {
            return;
        }
        Object span = spans[spans.length - 1];
        int spanStart = text.getSpanStart(span);
        // Example: "abc" with span 0..3, then "\n" typed, gives start 3 and end 4. The inclusive
        // span has grown to 0..4, so spanEnd is 4. The old span becomes 0..3, and a new span is
        // set at 4..4, which grows as the new line is typed.
        int spanEnd = Math.max(text.getSpanEnd(span), end);
        text.removeSpan(span);
        text.setSpan(span, spanStart, end - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setSpan(nextSpan(text, end), end, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /** The span of a new list line starting at lineStart. */
    protected abstract E nextSpan(Editable text, int lineStart);
}
