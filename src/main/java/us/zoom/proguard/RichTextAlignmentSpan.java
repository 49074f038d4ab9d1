/*
 * A text span that carries an alignment value and, optionally, a font size. Measuring and drawing
 * both go through updateMeasureState, which resizes the paint only when a positive shown size is
 * set. The one-argument constructor sets both sizes to 0, so such a span carries alignment only
 * and leaves the text size alone.
 */
package us.zoom.proguard;

import android.content.res.Resources;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Rich text's alignment marker (font style 64: 0 start, 1 middle, 2 end) and the whiteboard's
 * font size span (its style 4): the text drawn at showFontSize (dip or px), fontSize kept as the
 * unscaled size that is sent.
 */
public class RichTextAlignmentSpan extends MetricAffectingSpan implements MarkerInterface {
    private final int alignment;
    private final int fontSize;
    private final int showFontSize;
    private final boolean dip;

    public RichTextAlignmentSpan(int alignment) {
        this(alignment, 0, 0, false);
    }

    public RichTextAlignmentSpan(int alignment, int fontSize, int showFontSize, boolean dip) {
        this.alignment = alignment;
        this.fontSize = fontSize;
        this.showFontSize = showFontSize;
        this.dip = dip;
    }

    public int getAlignment() {
        return alignment;
    }

    public int getFontSize() {
        return fontSize;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (showFontSize > 0) {
            // With dip set, the size is scaled by the system display density, e.g. 16 at density
            // 2.0 gives 32 px; otherwise showFontSize is used as pixels.
            paint.setTextSize(dip ? showFontSize * Resources.getSystem().getDisplayMetrics().density : showFontSize);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Drawing applies the same size as measuring, so laid-out text and drawn text match.
        updateMeasureState(paint);
    }
}
