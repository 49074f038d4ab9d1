package com.belrozo.annotate.richtext;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A style of the whiteboard's rich text (bold, italic, underline, indent, ...) that is on or off:
 * applyStyle puts its span E over a range while it is on and takes it off there while it is off.
 */
public abstract class AnnoRichTextBaseStyle<E> {
    protected AppCompatEditText mEditText;
    protected boolean mChecked;

    protected abstract E newSpan(int feature);

    public abstract E newSpan();

    protected abstract void featureChangedHook(int feature);

    public abstract EditText getEditText();

    public abstract void setSpan(AppCompatEditText editText);

    public boolean getIsChecked() {
        return mChecked;
    }

    public void setChecked(boolean isChecked) {
        mChecked = isChecked;
    }

    /**
     * null means the style has no toolbar button of its own unless a subclass gives one.
     */
    public ImageView getButton() {
        return null;
    }

    /** Styles [start, end) when the style is on, else clears it there; spans cut by the range keep their outer parts. */
    public void applyStyle(Editable text, int start, int end) {
        if (text == null || start >= end) {
            return;
        }
        E type = newSpan();
        if (type != null) {
            for (Object span : text.getSpans(start, end, type.getClass())) {
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(span, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (spanEnd > end) {
                    // A span that covers both sides of the range is split. The left part keeps the
                    // span object and the right part gets a fresh one, because one object cannot
                    // be set twice. E.g. span [0,10) cleared over [3,5) leaves [0,3) and [5,10).
                    text.setSpan(spanStart < start ? newSpan() : span, end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        // Because the span is added after the clearing, the range ends with exactly one span of
        // this style.
        if (mChecked) {
            E span = newSpan();
            // Exclusive-inclusive: text typed right after the range takes the style, and text
            // typed right before it does not.
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            changeSpanInsideStyle(text, start, end, span);
        }
    }

    /** What a style does besides its own span when it styles a range. */
    protected void changeSpanInsideStyle(Editable text, int start, int end, E span) {
    }
}
