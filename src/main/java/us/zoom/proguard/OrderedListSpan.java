package us.zoom.proguard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/** A numbered list line in rich text (font style 16): its number in the leading margin. */
public class OrderedListSpan implements LeadingMarginSpan, MarkerInterface {
    private static final int LEADING_MARGIN = 40;
    private final int number;

    public OrderedListSpan(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The same 40 px margin on every line, so wrapped lines line up under the first line's
        // text.
        return LEADING_MARGIN;
    }

    /** The number is drawn once, on the line where the span starts. */
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        // Comparing with the span's start, not with first, draws the number once and keeps it off
        // wrapped lines and later paragraphs the span covers.
        if (((Spanned) text).getSpanStart(this) == start) {
            // Number 3 draws "3." at x on the line's baseline.
            c.drawText(number + ".", x, baseline, p);
        }
    }
}
