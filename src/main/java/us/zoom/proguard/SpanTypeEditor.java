/*
 * Keeps spans of spanClass in an Editable in step with the current int style value. applyStyle
 * checks the spans in an edited range and, through applyFontSize, calls applySpanRange when a
 * span's value differs from the current span's value. applySpanRange merges or splits the
 * neighbouring spans around start..end, so the range gets the current span while the text outside
 * keeps its old values. applySpanAtCursor re-creates the span under the cursor and reports its
 * value through applySpanType. Subclasses supply createSpan and applySpanType; createCurrentSpan,
 * spanClass and styleApplied come from RichTextAction.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;

public abstract class SpanTypeEditor<E extends ColorProvider> extends RichTextAction<E> {

    public SpanTypeEditor(Context context) {
        super(context);
    }

    protected abstract void applySpanType(int spanType);

    /**
     * Styled text typed inside spans of this style: each span found goes to applyFontSize, which
     * restyles the range when the span's value is not the current one.
     */
    @Override
    public void applyStyle(Editable editable, int start, int end) {
        // Spans are looked up only when styleApplied is set, the editable is non-null and
        // start..end is a non-empty range from zero up; otherwise the superclass handles the
        // range.
        E[] spans = styleApplied && editable != null && start >= 0 && start < end
                ? editable.getSpans(start, end, spanClass) : null;
        if (spans == null || spans.length == 0) {
            super.applyStyle(editable, start, end);
            return;
        }
        for (E span : spans) {
            applyFontSize(editable, start, end, span);
        }
    }

    protected void applyFontSize(Editable editable, int start, int end, E span) {
        int value = createCurrentSpan().getValue();
        // Equal values leave the text untouched, so a range already in the current style is never
        // rewritten.
        if (span.getValue() != value) {
            applySpanRange(editable, start, end, value);
        }
    }

    @Override
    protected void applySpanAtCursor(Editable editable, int start) {
        // Only the first span at the cursor is used; if none covers it, nothing changes.
        ColorProvider[] spans = editable.getSpans(start, start, spanClass);
        if (spans == null || spans.length <= 0) {
            return;
        }

        ColorProvider span = spans[0];
        int spanStart = editable.getSpanStart(span);
        int spanEnd = editable.getSpanEnd(span);

        // The span is removed and added again with the same bounds and value but inclusive at both
        // ends, so text typed at either edge joins it.
        editable.removeSpan(span);

        int colorType = span.getValue();
        applySpanType(colorType);
        editable.setSpan(createSpan(colorType), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    protected void applySpanRange(Editable editable, int start, int end, int spanType) {
        // Widens the search by one character on each side, clamped to the text, so spans that end
        // just before start or begin just after end are merged too; for example, start 5 and end 8
        // in 20 characters search 4..9.
        int findStart = start > 0 ? start - 1 : start;
        int findEnd = end < editable.length() ? end + 1 : end;

        ColorProvider[] spans = editable.getSpans(findStart, findEnd, spanClass);
        if (spans == null || spans.length <= 0) {
            editable.setSpan(createCurrentSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return;
        }

        // firstSpan ends up as the span with the smallest start. lastSpan is the last span in
        // array order whose start is not below any earlier candidate's, and lastSpanEnd is the
        // largest end among those candidates.
        int firstSpanStart = Integer.MAX_VALUE;
        ColorProvider firstSpan = null;

        int lastSpanStart = -1;
        int lastSpanEnd = -1;
        ColorProvider lastSpan = null;

        for (ColorProvider span : spans) {
            int spanStart = editable.getSpanStart(span);
            if (spanStart < firstSpanStart) {
                firstSpanStart = spanStart;
                firstSpan = span;
            }

            if (spanStart >= lastSpanStart) {
                int spanEnd = editable.getSpanEnd(span);
                if (spanEnd > lastSpanEnd) {
                    lastSpanEnd = spanEnd;
                }
                lastSpanStart = spanStart;
                lastSpan = span;
            }
        }

        if (firstSpan == null || lastSpan == null) {
            return;
        }

        // The merged area always reaches at least to end, even if every found span ends before it.
        lastSpanEnd = end > lastSpanEnd ? end : lastSpanEnd;

        // All found spans are dropped before rebuilding, so no old span overlaps the new ones.
        for (ColorProvider span : spans) {
            editable.removeSpan(span);
        }

        int firstSpanType = firstSpan.getValue();
        int lastSpanType = lastSpan.getValue();

        // Both neighbours already carry the new value, so one current span covers the whole area
        // from firstSpanStart to lastSpanEnd.
        if (firstSpanType == spanType && lastSpanType == spanType) {
            editable.setSpan(createCurrentSpan(), firstSpanStart, lastSpanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return;
        }

        // Example: first span value 2 on 0..6, last span value 3 on 10..15, new range 4..12 with
        // value 2; this gives value 2 on 0..12 and value 3 on 12..15.
        if (firstSpanType == spanType) {
            editable.setSpan(createSpan(firstSpanType), firstSpanStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            editable.setSpan(createSpan(lastSpanType), end, lastSpanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return;
        } else if (lastSpanType == spanType) {
            // Only the last span matches: the first keeps the text before start, if any, and the
            // last value is stretched back to start.
            if (firstSpanStart < start) {
                editable.setSpan(createSpan(firstSpanType), firstSpanStart, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            editable.setSpan(createSpan(lastSpanType), start, lastSpanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return;
        } else {
            // Neither side matches: each outer piece keeps its old value only where it lies
            // outside start..end, and the current span set below fills the range itself.
            if (firstSpanStart < start) {
                editable.setSpan(createSpan(firstSpanType), firstSpanStart, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (lastSpanEnd > end) {
                editable.setSpan(createSpan(lastSpanType), end, lastSpanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // Reached only when neither neighbour matches; both matching cases return earlier.
        editable.setSpan(createCurrentSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    protected abstract E createSpan(int spanType);

}
