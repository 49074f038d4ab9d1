/*
 * Sets the typeface of its text to FONTS[value], so 0 is serif and 2 monospace; any value outside
 * 0 to 2 leaves the paint's typeface unchanged.
 */
package us.zoom.proguard;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * The font of rich text, by its number in FONTS (1, sans serif, is the default).
 */
public class FontPickerState extends MetricAffectingSpan implements ColorProvider {
    static final Typeface[] FONTS = {Typeface.SERIF, Typeface.SANS_SERIF, Typeface.MONOSPACE};
    private final int value;

    public FontPickerState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (value >= 0 && value < FONTS.length) {
            paint.setTypeface(FONTS[value]);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Drawing uses the same typeface as measuring, so glyph widths match the measured layout.
        updateMeasureState(paint);
    }
}
