package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * An image view that also plays animated GIFs from a file path, optionally with rounded corners.
 */
public class ZMGifView extends AppCompatImageView {
    private int mRadius;

    public ZMGifView(Context context) {
        super(context);
    }

    public ZMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the image or GIF at path; placeholder while loading, error when it can't be read. */
    public void loadGif(@Nullable String path, @Nullable Drawable placeholder, @Nullable Drawable error) {
        // A null path shows the error drawable at once, without starting a Glide load.
        if (path == null) {
            setImageDrawable(error);
            return;
        }
        // Glide ties the request to this view and replaces any earlier request into it.
        Glide.with(this).load(path).placeholder(placeholder).error(error).into(this);
    }

    /**
     * Same as loadGif with no placeholder or error drawable.
     */
    public void setGifResourse(@Nullable String path) {
        loadGif(path, null, null);
    }

    /** Corner radius in pixels; 0 draws square corners. */
    public void setRadius(int radius) {
        mRadius = radius;
        // Only a positive radius clips drawing to the rounded outline. At 0 the outline follows
        // the background and clipping is off.
        setClipToOutline(radius > 0);
        setOutlineProvider(radius > 0 ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the size at each outline query, so a radius of 8 on a 100x60 view rounds a
                // 100x60 rectangle, even after a resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        } : ViewOutlineProvider.BACKGROUND);
        // Asks for the outline again, so the new radius shows without waiting for a resize.
        invalidateOutline();
    }
}
