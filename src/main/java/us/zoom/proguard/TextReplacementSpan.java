/*
 * Draws a fixed string in place of the spanned characters. The width is measured with the same
 * paint, so the layout reserves exactly that space.
 */
package us.zoom.proguard;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextReplacementSpan extends ReplacementSpan {
    private String text;

    public TextReplacementSpan(@Nullable String text) {
        // Null becomes an empty string, so draw and getSize never dereference null; an empty
        // replacement measures zero width.
        this.text = text == null ? "" : text;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.drawText(this.text, 0, this.text.length(), x, y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Fills fm with the paint's own metrics, so line height follows the paint rather than
            // the replaced characters.
            paint.getFontMetricsInt(fm);
        }

        return (int)paint.measureText(this.text, 0, this.text.length());
    }
}
