/*
 * Numbered list line span. It holds a fixed number and draws it as "N." in a leading margin as
 * wide as the whiteboard's bullet margin, at the bullet text size.
 */
package com.belrozo.annotate.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import us.zoom.proguard.MarkerInterface;

/** A numbered list line of the whiteboard's rich text: its number in the leading margin. */
public class AnnoNumberListSpan implements LeadingMarginSpan, MarkerInterface {
    private final int mNumber;

    public AnnoNumberListSpan(int number) {
        mNumber = number;
    }

    public int getNumber() {
        return mNumber;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return AnnoBulletSpan.LEADING_MARGIN_FOR_WHITEBOARD;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        // A span that covers several lines draws its number only on the line where the span
        // starts, so wrapped lines get no number of their own.
        if (((Spanned) text).getSpanStart(this) == start) {
            // The layout draws its text with this same paint, so the old size is put back after
            // the number is drawn.
            float oldSize = p.getTextSize();
            p.setTextSize(AnnoBulletSpan.PAINT_TEXT_SIZE_FOR_WHITEBOARD);
            c.drawText(mNumber + ".", x, baseline, p);
            p.setTextSize(oldSize);
        }
    }
}
