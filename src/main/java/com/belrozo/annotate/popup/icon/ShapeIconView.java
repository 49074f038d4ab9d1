package com.belrozo.annotate.popup.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * An annotation toolbar icon: a base icon (tool, shape, alignment), or a colour swatch (a colour
 * value or a colour's icon resource, optionally painted into a given drawable), with an overlay
 * drawable on top (e.g. a fill or outline shadow) and, while pressed, an optional press drawable.
 */
public class ShapeIconView extends AppCompatImageView {
    @Nullable
    private Drawable mShowDrawable;
    @Nullable
    private Drawable mPressDrawable;

    public ShapeIconView(Context context) {
        super(context);
    }

    public ShapeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBaseDrawableWithResId(int resId) {
        setImageResource(resId);
    }

    /** A colour's icon resource, or a plain colour value shown as a filled swatch. */
    public void setShowColor(int colorOrResId) {
        if (isResourceId(colorOrResId)) {
            setImageResource(colorOrResId);
        } else {
            // The image is cleared so the colour set as the background shows as the swatch.
            setImageDrawable(null);
            setBackgroundColor(colorOrResId);
        }
    }

    /** The drawable drawableResId painted in the colour (a colour value or a colour's icon resource). */
    public void setShowColorForSpecialDrawable(int colorOrResId, int drawableResId) {
        // A colour's icon resource is shown as it is, and drawableResId is not used.
        if (isResourceId(colorOrResId)) {
            setImageResource(colorOrResId);
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableResId);
        if (drawable != null) {
            // mutate() first, so the tint stays on this icon and does not reach other users of the
            // same drawable resource.
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, colorOrResId);
        }
        setImageDrawable(drawable);
    }

    /** Drawn over the icon, e.g. the shadow ring of a fill or outline colour. */
    public void setShowDrawable(int resId) {
        mShowDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** Drawn over the icon while pressed, instead of a colour fill. */
    public void setPressDrawableWithoutFillColor(int resId) {
        mPressDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Redraws on every press change, since onDraw draws the press drawable only while pressed.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Overlays go over the icon drawn by super; the press drawable goes above the show
        // drawable.
        drawOver(canvas, mShowDrawable);
        if (isPressed()) {
            drawOver(canvas, mPressDrawable);
        }
    }

    private void drawOver(Canvas canvas, @Nullable Drawable drawable) {
        if (drawable != null) {
            // Bounds follow the current size inside the padding, so overlays stay aligned after a
            // resize.
            drawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            drawable.draw(canvas);
        }
    }

    /** App resource ids have package id 0x7f in their top byte. */
    private static boolean isResourceId(int value) {
        return (value >>> 24) == 0x7f;
    }

    /** An icon in its own colours (e.g. the multicolour one of a mixed selection), no colour swatch behind it. */
    public void setBaseDrawableWithDefaultResId(int resId) {
        // Clears any swatch colour left by setShowColor, which would otherwise show behind this
        // icon.
        setBackground(null);
        setImageResource(resId);
    }
}
