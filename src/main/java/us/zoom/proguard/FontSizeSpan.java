package us.zoom.proguard;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A font size level of rich text: level 4 is the normal size, each level up or down an eighth
 * more or less.
 */
public class FontSizeSpan extends MetricAffectingSpan implements ColorProvider {
    private final int size;

    public FontSizeSpan(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    @Override
    public int getValue() {
        return size;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Scales by 0.5 + level / 8: level 4 gives 1.0, level 1 gives 0.625 and level 7 gives
        // 1.375. It scales the paint's current size, so nested spans multiply.
        paint.setTextSize(paint.getTextSize() * (0.5f + size / 8f));
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }
}
