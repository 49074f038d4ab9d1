/*
 * A text span that adds typeface style bits to the text it covers. Both the draw and measure
 * passes send the paint through applyStyle, which ORs the requested style into the current
 * typeface's style and resolves a typeface for the result. Bold or italic that the resolved
 * typeface lacks is then emulated on the paint. Two spans are equal when their style values match.
 */
package us.zoom.proguard;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.Objects;

public class TypefaceStyleSpan extends MetricAffectingSpan implements MarkerInterface {
    private final int style;

    public TypefaceStyleSpan(int style) {
        this.style = style;
    }

    private static void applyStyle(Paint paint, int type) {
        Typeface tf = paint.getTypeface();
        // A paint with no typeface is treated as plain style 0.
        int oldStyle = tf == null ? 0 : tf.getStyle();

        // Styles only accumulate: existing BOLD (1) with a requested ITALIC (2) gives 3,
        // BOLD_ITALIC; if the created typeface reports only BOLD, fake below is 2 and skew is
        // applied.
        int want = oldStyle | type;
        Typeface newTypeface;
        if (tf == null) {
            newTypeface = Typeface.defaultFromStyle(want);
        } else {
            newTypeface = Typeface.create(tf, want);
        }

        // Style bits the resolved typeface does not provide are emulated on the paint.
        int fake = want & ~newTypeface.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative horizontal skew slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(newTypeface);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TypefaceStyleSpan that = (TypefaceStyleSpan) obj;
        // Equality and hashCode both use only the style, so spans of the same style compare equal.
        return getStyle() == that.getStyle();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getStyle());
    }

    public int getStyle() {
        return style;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyStyle(paint, style);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring applies the same change as drawing, so measured widths include fake bold and
        // skew.
        applyStyle(paint, style);
    }

}
