/*
 * Rounds the image's corners by clipping the view to its outline. The constructor converts the
 * radius to pixels once, installs an outline provider that uses that radius, and then turns
 * clipping on.
 */
package com.belrozo.videobox.view.roundedview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to rounded corners (4dp), as used for picked photos and effect thumbnails.
 */
public class RoundedImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 4f;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once with the screen density. At a density of 2.0, the 4dp radius becomes 8
        // pixels.
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                context.getResources().getDisplayMetrics());
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size each time the outline is queried, so the rounded
                // corners follow any resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
