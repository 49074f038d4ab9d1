/*
 * Draws an image span centered on the midpoint between the font's ascent and descent, and enlarges
 * the line metrics so the line fits the image. draw and getSize use the same center, so the
 * reserved space matches where the image is painted.
 */
package us.zoom.proguard

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable: Drawable = getDrawable()
        canvas.save()
        // Example: baseline y=100, ascent -40, descent 10 and a 20px-tall drawable give
        // 100+10-25-10=75, so the image spans 75 to 95 around the font-box center at 85.
        val transY: Int = (y + paint.getFontMetricsInt().descent
                - (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent) / 2
                - (drawable.getBounds().bottom - drawable.getBounds().top) / 2)
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val drawable: Drawable = getDrawable()
        val rect: Rect = drawable.getBounds()
        if (fmi != null) {
            val fmPaint: Paint.FontMetricsInt = paint.getFontMetricsInt()
            val fontHeight: Int = fmPaint.descent - fmPaint.ascent
            val drHeight: Int = rect.bottom - rect.top
            // With ascent -40 and descent 10 the center is -15, so a 20px image sets ascent to -25
            // and descent to -5.
            val centerY: Int = fmPaint.ascent + fontHeight / 2
            fmi.ascent = centerY - drHeight / 2
            fmi.top = fmi.ascent
            fmi.bottom = centerY + drHeight / 2
            fmi.descent = fmi.bottom
        }
        return rect.right
    }
}
