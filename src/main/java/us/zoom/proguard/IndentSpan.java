/*
 * Paragraph indent span whose margin is a nesting level times 40 pixels. Callers raise or lower
 * the level, and equality and hashing depend only on that level.
 */
package us.zoom.proguard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import java.util.Objects;

public class IndentSpan implements LeadingMarginSpan, MarkerInterface {
    private static final int INDENT_PER_LEVEL = 40;
    private int level;

    public IndentSpan() {
        this.level = 0;
    }

    /**
     * Lowers the level by one but never below zero, so calling it at level 0 leaves 0.
     */
    public void decrementLevel() {
        int i = this.level - 1;
        this.level = i;
        if (i < 0) {
            this.level = 0;
        }
    }

    public int getLevel() {
        return this.level;
    }

    public void incrementLevel() {
        this.level++;
    }

    public IndentSpan(IndentSpan indentSpan) {
        this.level = 0;
        this.level = indentSpan.level;
    }

    /**
     * Converts pixels to a level by integer division, capped at 6: 130 px gives 3, while 300 px
     * gives 7 and is capped to 6.
     */
    public IndentSpan(int marginPx) {
        this.level = 0;
        this.level = Math.min(marginPx / 40, 6);
    }

    @Override // android.text.style.LeadingMarginSpan
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, boolean first, Layout layout) {
    }

    /**
     * The first and later lines get the same width; level 3 gives 120 px.
     */
    @Override // android.text.style.LeadingMarginSpan
    public int getLeadingMargin(boolean first) {
        return this.level * 40;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return getLevel() == ((IndentSpan) obj).getLevel();
    }

    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(getLevel()));
    }
}
