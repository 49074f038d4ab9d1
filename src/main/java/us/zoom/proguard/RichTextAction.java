package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What a rich-text toolbar icon does to the text of its edit text: a style of spans of type E that
 * the icon turns on and off. With the style on, a selection gets a new span; with it off, the spans
 * over the selection are cut back to the text outside it.
 */
public abstract class RichTextAction<E> {
    protected Context context;
    protected EditText editText;
    protected ImageView button;
    /** The style is on: the icon shows checked and a selection gets the span. */
    protected boolean styleApplied;
    protected boolean editing;
    /** Set once the user changed a value of the style (such as its colour). */
    protected boolean modified;
    /** The span type, as the subclass names it (RichTextAction&lt;E&gt; or a base of it). */
    protected Class<E> spanClass;

    @SuppressWarnings("unchecked")
    public RichTextAction(Context context) {
        this.context = context;
        // Walks up the superclass chain to the first parameterized type and takes its first type
        // argument.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        // An argument that is not a plain class, such as a type variable or a generic type, falls
        // back to Object. getSpans then matches spans of every type.
        this.spanClass = (Class<E>) (arg instanceof Class ? arg : Object.class);
    }

    public abstract ImageView getButton();

    public abstract EditText getEditText();

    public abstract void setListenerForButton(ImageView button);

    /** A new span for the style as it is now. */
    public abstract E createCurrentSpan();

    public boolean getIsChecked() {
        return styleApplied;
    }

    public void setChecked(boolean checked) {
        styleApplied = checked;
        ImageView icon = getButton();
        if (icon != null) {
            icon.setSelected(checked);
        }
    }

    /** Applies the style to the range; an empty range is the cursor, which applySpanAtCursor handles. */
    public void applyStyle(Editable editable, int start, int end) {
        // A null editable, a negative start or an end before start does nothing. A selection start
        // of -1 therefore changes no text.
        if (editable == null || start < 0 || end < start) {
            return;
        }
        if (start == end) {
            applySpanAtCursor(editable, start);
            return;
        }
        if (styleApplied) {
            // SPAN_EXCLUSIVE_INCLUSIVE: text typed at the range's end joins the span, and text
            // typed at its start does not.
            editable.setSpan(createCurrentSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return;
        }
        // Style off: each span of the type touching the range is removed, and its parts outside
        // the range come back as new current-style spans. Example: a span over 0–10 with selection
        // 3–6 becomes spans 0–3 and 6–10.
        for (E span : editable.getSpans(start, end, spanClass)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            editable.removeSpan(span);
            if (spanStart < start) {
                editable.setSpan(createCurrentSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                editable.setSpan(createCurrentSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    /** The cursor alone: text typed next keeps the spans that end there. */
    protected void applySpanAtCursor(Editable editable, int start) {
    }
}
