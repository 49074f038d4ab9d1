package us.zoom.proguard;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Text built piece by piece, with spans laid over the pieces it contains.
 */
public class QuestionSpannable extends SpannableStringBuilder {

    public QuestionSpannable() {
        super();
    }

    public QuestionSpannable(CharSequence text) {
        super(text);
    }

    /**
     * Lays every span over the first occurrence of target; nothing happens when target is absent.
     */
    public QuestionSpannable applySpans(String target, Object[] spans) {
        // Only the first occurrence is spanned, searched in the plain characters; a null target
        // counts as absent.
        int start = target == null ? -1 : toString().indexOf(target);
        if (start < 0) {
            return this;
        }
        for (Object span : spans) {
            // Exclusive at both ends: text inserted later at either edge does not take the span.
            setSpan(span, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Appends text with every span laid over it.
     */
    public QuestionSpannable append(CharSequence text, Object... spans) {
        // Start is taken before appending, so each span covers just the new text; e.g. length 4
        // plus "abc" spans 4 to 7.
        int start = length();
        // With a single argument this resolves to the inherited append, not this varargs one, so
        // it does not recurse.
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
