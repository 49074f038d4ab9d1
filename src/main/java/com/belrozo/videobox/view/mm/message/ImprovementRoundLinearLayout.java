/*
 * Clips the children of a LinearLayout to a rounded rectangle that is rebuilt on every draw. Two
 * flags choose whether the left corners get the radius or stay square. Each setter changes one
 * flag and calls invalidate, so the next dispatchDraw uses the new shape.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.ZmUiUtils;

/**
 * A LinearLayout of a message's images clipped to rounded corners; the left corners can be made
 * square where the layout joins the message bubble.
 */
public class ImprovementRoundLinearLayout extends LinearLayout {
    /**
     * Both left corners start rounded; the right corners have no flag and are always rounded.
     */
    private boolean roundUpperLeft = true;
    private boolean roundLowerLeft = true;
    private final Path clip = new Path();

    public ImprovementRoundLinearLayout(Context context) {
        super(context);
    }

    public ImprovementRoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImprovementRoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundUpperLeftCorner(boolean round) {
        roundUpperLeft = round;
        invalidate();
    }

    public void setRoundLowerLeftCorner(boolean round) {
        roundLowerLeft = round;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The radius is 8 dp, converted to pixels through ZmUiUtils.
        float r = ZmUiUtils.dpToPx(getContext(), 8);
        float ul = roundUpperLeft ? r : 0;
        float ll = roundLowerLeft ? r : 0;
        clip.reset();
        // The radii array holds x and y pairs clockwise from the upper left: upper left, upper
        // right, lower right, lower left. Only the first and last pairs depend on the flags.
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{ul, ul, r, r, r, r, ll, ll}, Path.Direction.CW);
        // Saving and then restoring the canvas limits the clip to the children, so it does not
        // carry over into anything drawn later.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
