/*
 * Draws a list bullet as a filled circle in a fixed 26-pixel leading margin. The circle appears
 * only on the line where the span starts, and the paint's style and text size are restored after
 * drawing.
 */
package com.belrozo.annotate.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;

import us.zoom.proguard.BulletListSpan;

/**
 * A span which implements a bullet
 */
public class AnnoBulletSpan extends BulletListSpan {
    private final int mBulletRadius = 6;
    protected static final int LEADING_MARGIN_FOR_WHITEBOARD = 26;
    protected static final int PAINT_TEXT_SIZE_FOR_WHITEBOARD = 16;

    public AnnoBulletSpan() {
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Same margin for first and later lines.
        return LEADING_MARGIN_FOR_WHITEBOARD;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // The text must be Spanned or this cast throws. Lines after the span's first line get only
        // the margin, without a bullet.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style oldStyle = p.getStyle();
            float oldTextSize = p.getTextSize();
            p.setStyle(Paint.Style.FILL);

            p.setTextSize(PAINT_TEXT_SIZE_FOR_WHITEBOARD);
            // With x=0, dir=1, top=10 and bottom=40, the center is (6, 25) with radius 6; with
            // dir=-1 the circle sits left of x.
            c.drawCircle(x + dir * mBulletRadius, (top + bottom) / 2.0f, mBulletRadius, p);
            p.setStyle(oldStyle);
            p.setTextSize(oldTextSize);
        }
    }
}
