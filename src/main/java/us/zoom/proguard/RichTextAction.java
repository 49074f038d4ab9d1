package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * A rich-text style that is on or off (bold, strikethrough, a colour, a list, ...) and its toolbar
 * button: applyStyle puts the style's span E over a range while the style is on and takes it off
 * there while it is off.
 */
public abstract class RichTextAction<E> {
    protected Context context;
    protected EditText editText;
    protected ImageView button;
    protected boolean styleApplied;
    /** Set once the user changed a value of the style (such as its colour). */
    protected boolean modified;
    protected final Class<E> spanClass;

    @SuppressWarnings("unchecked")
    protected RichTextAction(Context context) {
        this.context = context;
        this.spanClass = (Class<E>) createCurrentSpan().getClass();
    }

    /** A span of the style as it is set now. */
    public abstract E createCurrentSpan();

    public abstract ImageView getButton();

    public abstract EditText getEditText();

    public abstract void setListenerForButton(ImageView button);

    public boolean isStyleApplied() {
        return styleApplied;
    }

    public void setStyleApplied(boolean styleApplied) {
        this.styleApplied = styleApplied;
    }

    /** Styles [start, end) while the style is on, else clears it there; spans cut by the range keep their outer parts. */
    public void applyStyle(Editable editable, int start, int end) {
        if (editable == null) {
            return;
        }
        if (start >= end) {
            applySpanAtCursor(editable, start);
            return;
        }
        for (E span : editable.getSpans(start, end, spanClass)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            editable.removeSpan(span);
            if (spanStart < start) {
                editable.setSpan(span, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                editable.setSpan(spanStart < start ? createCurrentSpan() : span, end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (styleApplied) {
            editable.setSpan(createCurrentSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** What a style does at a bare cursor; by default nothing (text typed there takes the style). */
    protected void applySpanAtCursor(Editable editable, int start) {
    }
}
