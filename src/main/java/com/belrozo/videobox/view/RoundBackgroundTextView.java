/*
 * Applies coloured, rounded-box highlights to ranges of the text. setText turns each stored range
 * into a text colour span, and onDraw paints one rounded rectangle per line that each range
 * covers. The backgrounds are painted before the superclass draws, so the text appears on top of
 * them. addHighlight and clearHighlights only redraw and do not rebuild the text, so a range added
 * after setText gets its background but not its text colour until the next setText.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that draws rounded coloured backgrounds behind ranges of its text (search matches).
 * Highlights added before setText colour that text.
 */
public class RoundBackgroundTextView extends EmojiTextView {
    /** A range [start, end) drawn on bgColor with textColor; margin pads the rounded box. */
    public static class HighlightParams {
        final int start;
        final int end;
        final int margin;
        final int bgColor;
        final int textColor;

        public HighlightParams(int start, int end, int margin, int bgColor, int textColor) {
            this.start = start;
            this.end = end;
            this.margin = margin;
            this.bgColor = bgColor;
            this.textColor = textColor;
        }
    }

    private final List<HighlightParams> mHighlights = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RoundBackgroundTextView(Context context) {
        super(context);
    }

    public RoundBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundBackgroundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHighlight(HighlightParams params) {
        mHighlights.add(params);
        invalidate();
    }

    public void clearHighlights() {
        mHighlights.clear();
        invalidate();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // mHighlights can still be null here, because a TextView constructor may call setText
        // before this subclass's field initializers have run.
        if (text != null && mHighlights != null && !mHighlights.isEmpty()) {
            SpannableString s = new SpannableString(text);
            for (HighlightParams h : mHighlights) {
                // The range is clamped to the text length. For example, [5, 20) on 12 characters
                // becomes [5, 12); a negative start, or a start at or past the clamped end, adds
                // no span.
                int end = Math.min(h.end, s.length());
                if (h.start >= 0 && h.start < end) {
                    s.setSpan(new ForegroundColorSpan(h.textColor), h.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            text = s;
        }
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && !mHighlights.isEmpty()) {
            int len = getText().length();
            for (HighlightParams h : mHighlights) {
                int end = Math.min(h.end, len);
                // The same clamping and skipping rules as setText apply, so backgrounds and text
                // colours cover the same ranges.
                if (h.start < 0 || h.start >= end) {
                    continue;
                }
                mPaint.setColor(h.bgColor);
                int first = layout.getLineForOffset(h.start);
                int last = layout.getLineForOffset(end);
                for (int line = first; line <= last; line++) {
                    // The first line starts at the range's start offset and the last line ends at
                    // its end offset; any line in between spans its full laid-out width.
                    float left = line == first ? layout.getPrimaryHorizontal(h.start) : layout.getLineLeft(line);
                    float right = line == last ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
                    // Layout coordinates are measured from the text area, so the total padding
                    // moves the box into view coordinates. The margin widens the box only
                    // horizontally and also serves as its corner radius.
                    mRect.set(left - h.margin + getTotalPaddingLeft(), layout.getLineTop(line) + getTotalPaddingTop(),
                            right + h.margin + getTotalPaddingLeft(), layout.getLineBottom(line) + getTotalPaddingTop());
                    canvas.drawRoundRect(mRect, h.margin, h.margin, mPaint);
                }
            }
        }
        // This runs after the boxes are painted, so the glyphs are drawn over them.
        super.onDraw(canvas);
    }
}
