/*
 * A SpannableStringBuilder whose equality takes marker spans into account. Two objects are equal
 * only if the other is a Spanned with the same text and the MarkerInterface spans match pair by
 * pair in position, end, flags and equals. Spans of any other type are ignored.
 */
package us.zoom.proguard;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpanComparableStringBuilder extends SpannableStringBuilder {
    public SpanComparableStringBuilder() {
    }

    public SpanComparableStringBuilder(CharSequence text) {
        super(text);
    }

    public SpanComparableStringBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        int i = 0;
        // A plain String with the same text is never equal, because it is not a Spanned.
        if ((obj instanceof Spanned) && toString().equals(obj.toString())) {
            Spanned spanned = (Spanned) obj;
            MarkerInterface[] otherMarkers = spanned.getSpans(0, spanned.length(), MarkerInterface.class);
            MarkerInterface[] ownMarkers = getSpans(0, length(), MarkerInterface.class);
            // The marker counts must match; for example, "ab" with one marker and "ab" with none
            // are unequal.
            if (ownMarkers.length != otherMarkers.length) {
                return false;
            }
            // Markers are paired by index in the order getSpans returns them. A pair with the same
            // span but different ranges, such as 0–1 against 0–2, makes the objects unequal.
            while (i < ownMarkers.length) {
                MarkerInterface ownMarker = ownMarkers[i];
                MarkerInterface otherMarker = otherMarkers[i];
                // If a marker is this builder itself, the other object's marker at that index must
                // be the other object itself, with the same range and flags.
                if (ownMarker == this) {
                    if (obj != otherMarker || getSpanStart(ownMarker) != spanned.getSpanStart(otherMarker) || getSpanEnd(ownMarker) != spanned.getSpanEnd(otherMarker) || getSpanFlags(ownMarker) != spanned.getSpanFlags(otherMarker)) {
                        return false;
                    }
                } else if (!ownMarker.equals(otherMarker) || getSpanStart(ownMarker) != spanned.getSpanStart(otherMarker) || getSpanEnd(ownMarker) != spanned.getSpanEnd(otherMarker) || getSpanFlags(ownMarker) != spanned.getSpanFlags(otherMarker)) {
                    return false;
                }
                i++;
            }
            return true;
        }
        return false;
    }
}
