/*
 * Draws a fixed string as a Drawable. The constructor measures the text once and builds a
 * StaticLayout exactly as wide as it; later calls only change padding, alpha and color filter.
 * draw reapplies color, alpha and any filter to the shared paint, shifts by left and top padding
 * and draws the layout, and the intrinsic size is the layout size plus padding.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextBadgeDrawable extends Drawable {

    private StaticLayout    layout;
    private TextPaint       paint;
    private String          text;
    private Typeface        typeface;
    private float           textSize;
    private int             textColor;
    /**
     * Passed to the paint as it stands, in the constructor and in every draw, until setAlpha
     * stores a new value.
     */
    private int             alpha = -1;
    private ColorFilter     colorFilter;
    private int             paddingLeft = 0;
    private int             paddingTop = 0;
    private int             paddingRight = 0;
    private int             paddingBottom = 0;

    public TextBadgeDrawable(Context context, String text, Typeface typeface, float textSize, int textColor) {
        // A null text becomes the empty string, so measuring and layout never receive null.
        this.text       = text != null ? text : "";
        this.typeface   = typeface;
        this.textSize   = textSize;
        this.textColor  = textColor;

        paint = new TextPaint();
        if(typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAlpha(alpha);
        paint.setAntiAlias(true);
        // Rounds the measured width up to the next whole pixel; for example 41.2 becomes 42.
        int width = (int)Math.ceil(StaticLayout.getDesiredWidth(this.text, paint));
        // The layout width is never less than the text width, so the text sits on one line.
        // Rounding up never leaves it a fraction too narrow.
        layout = new StaticLayout(this.text, paint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0F, false);
    }

    /**
     * Padding is read only by draw and the intrinsic-size getters, so a new value shows at their
     * next call.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft     = left;
        paddingTop      = top;
        paddingRight    = right;
        paddingBottom   = bottom;
    }

    @Override
    public void draw(Canvas canvas) {
        if(colorFilter != null) {
            paint.setColorFilter(colorFilter);
        }
        // setColor replaces the alpha too, so alpha must be applied after it; swapping the two
        // lines would discard the stored alpha.
        paint.setColor(textColor);
        paint.setAlpha(alpha);
        // save and restore confine the padding translation to this draw, leaving the canvas as it
        // was for later drawing.
        canvas.save();
        canvas.translate(paddingLeft, paddingTop);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.colorFilter = cf;
    }

    @Override
    public int getIntrinsicHeight() {
        // Layout height plus vertical padding; for example a 20 px layout with 4 px top and bottom
        // padding gives 28.
        return layout.getHeight() + paddingTop + paddingBottom;
    }

    @Override
    public int getIntrinsicWidth() {
        // Rounded-up text width plus horizontal padding; for example 42 with 3 on each side gives
        // 48.
        return layout.getWidth() + paddingLeft + paddingRight;
    }
}
