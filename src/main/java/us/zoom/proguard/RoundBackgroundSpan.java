/*
 * Replaces a span of text with the same characters drawn in white over a rounded, filled
 * background. getSize measures the text and adds padding, margins and the font height to get the
 * width. It also stores half the font height as the corner radius. draw reuses that radius and
 * calls getSize again for the width. Padding and margins set through the setters take effect on
 * the next measurement.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public class RoundBackgroundSpan extends ReplacementSpan {
    /**
     * Last width returned by getSize.
     */
    private int width;
    private Context context;
    /**
     * Added on both sides in getSize, and subtracted inside the measured width in draw.
     */
    private int horizontalPadding = 0;
    /**
     * Half the font height from the last getSize call; it stays 0 until getSize has run.
     */
    private int radius = 0;
    private int paddingTop = 3;
    private int paddingBottom = 3;
    private int marginLeft = 0;
    private int marginRight = 0;
    /**
     * Last measured substring, kept for getText.
     */
    private String text;

    public RoundBackgroundSpan(Context context) {
        this.context = context;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void setPaddingAndMargins(int marginLeft, int marginRight, int paddingTop, int paddingBottom) {
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
            int y, int bottom, @NonNull Paint paint) {
        // Null or empty text, or a start at or past its end, draws nothing. An end past the text
        // is clamped below.
        if (text == null || text.length() <= 0) {
            return;
        }
        if (start >= text.length()) {
            return;
        }
        if (end > text.length()) {
            end = text.length();
        }
        // The corner radii are read before the getSize call below, so they come from the previous
        // measurement; that call then refreshes radius.
        float[] outerR = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape shape = new RoundRectShape(outerR, null, null);
        CharSequence temp = text.subSequence(start, end);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        Paint paint1 = shapeDrawable.getPaint();
        paint1.setColor(context.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB));
        // Example: x 0, horizontalPadding 4, margins 2 and 2, and a measured width of 100 give a
        // background from 6 to 94.
        int newX1 = (int) x + horizontalPadding + marginLeft;
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int textWidth = getSize(paint, text, start, end, metrics);
        int newX2 = (int) (x + textWidth - horizontalPadding - marginRight);
        int newTop;
        int newBottom;
        if (metrics != null) {
            int height = metrics.bottom - metrics.top;
            // Example: baseline 40, font top -30, bottom 8 and paddingTop 3 give a top of 7. With
            // a line top of 10 the background is pinned at 10, its bottom becomes 10 + 38 + 3 + 3
            // = 54, and the baseline moves to 43.
            newTop = y + metrics.top - paddingTop;
            newBottom = y + metrics.bottom;
            if (newTop < top) {
                // Background would start above the line: pin it to the line top and move the baseline down.
                newTop = top;
                newBottom = top + height + paddingTop + paddingBottom;
                y = top + paddingTop - metrics.top;
            } else {
                newBottom += paddingBottom;
            }
        } else {
            // Without font metrics the background fills the line, minus one pixel at the top and
            // the bottom.
            newTop = top + 1;
            newBottom = bottom - 1;
        }

        shapeDrawable.setBounds(newX1, newTop, newX2, newBottom);
        shapeDrawable.draw(canvas);
        // Leaves the supplied paint set to white after drawing.
        paint.setColor(Color.WHITE);
        // The text starts after the corner radius and the padding, e.g. 0 + 19 + 4 = 23 for radius
        // 19.
        canvas.drawText(temp, 0, temp.length(),
                radius + x + horizontalPadding, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
            @Nullable Paint.FontMetricsInt fm) {
        // Same guards as draw: null or empty text, or a start at or past its end, gives width 0.
        if (text == null || text.length() <= 0) {
            return 0;
        }
        if (start >= text.length()) {
            return 0;
        }
        if (end > text.length()) {
            end = text.length();
        }
        CharSequence temp = text.subSequence(start, end);
        this.text = temp.toString();

        // When the caller supplies no metrics, the paint's own metrics are used.
        if (fm == null) {
            fm = paint.getFontMetricsInt();
        }
        // Fallback height of 30 dp, used only if no font metrics are available.
        int size = ZmUiUtils.dpToPx(context, 30f);
        if (fm != null) {
            size = fm.bottom - fm.top;
        }
        radius = size / 2;

        // Example: font top -30 and bottom 8 give size 38 and radius 19. With horizontalPadding 4,
        // text measuring 50 and margins 2 and 2, the width is 8 + 50 + 38 + 4 = 100.
        width =
                horizontalPadding * 2 + (int) paint.measureText(temp, 0, temp.length()) + size
                        + marginLeft + marginRight;
        return width;
    }
}
