/*
 * Draws an unfilled arc whose sweep follows a stored percentage. setProgress clamps the value and
 * invalidates the view. onDraw works out the stroke width and bounds again from the current size
 * on each pass.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with a download's progress, 0 to 100. */
public class MessageSimpleCircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public MessageSimpleCircularProgressView(Context context) {
        this(context, null);
    }

    public MessageSimpleCircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSimpleCircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
    }

    public void setProgress(int progress) {
        // The value is clamped to 0 through 100, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side: a 60 by 40 view draws a 4 px line, and the
        // arc is inset by the same 4 px on every edge.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The arc starts at -90 degrees, straight up, and each percent sweeps 3.6 degrees, so a
        // value of 25 draws a quarter turn clockwise.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
    }
}
