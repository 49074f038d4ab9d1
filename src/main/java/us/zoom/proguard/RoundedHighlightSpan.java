/*
 * Draws a span's text over a filled circle. The circle's diameter is the larger side of a box that
 * is as wide as the text and runs from the line top to 5 dp below the baseline. Layout reserves
 * only the text width.
 */
package us.zoom.proguard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.libtools.ZmBaseApplication;

/**
 * A span which draws the text over a filled circle
 */
public class RoundedHighlightSpan extends ReplacementSpan {
    private int backgroundColor = 0;
    private int textColor = 0;
    /**
     * 5 dp converted to pixels once, at construction, using the application context.
     */
    private int padding;

    public RoundedHighlightSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        padding = ZmUiUtils.dip2px(ZmBaseApplication.getAppContext(),5.0f);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        // The reserved width is the rounded text width with no padding, and the font metrics are
        // left unchanged. A circle wider than the text can therefore extend past the span over
        // neighbouring characters.
        return Math.round(paint.measureText(charSequence, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), y + padding);
        paint.setColor(backgroundColor);
        // Example: text 20 px wide, with top 0, baseline 30 and padding 10. The box is 20 by 40,
        // so the circle has radius 20 and is centred at (x + 10, 20).
        float radius = (Math.max(rect.width(), rect.height()))/2;
        canvas.drawCircle(rect.left + rect.width()/2, rect.top + rect.height()/2, radius, paint);
        // The shared paint is left set to textColor after drawing.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    private float measureText(@NonNull Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
