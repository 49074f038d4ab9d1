/*
 * Rounds a RelativeLayout by giving it a rounded-rectangle outline at the view's current size. The
 * view is clipped to that outline only while the radius is above zero.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/** A RelativeLayout whose content is clipped to rounded corners (setCorner, in pixels). */
public class RoundRelativeLayout extends RelativeLayout {
    private float corner;

    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCorner(float corner) {
        this.corner = corner;
        // The provider reads the field and the view's size each time it is asked, so the outline
        // keeps up with later size changes without another call.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RoundRelativeLayout.this.corner);
            }
        });
        // A radius of zero or less turns clipping off instead of clipping to square corners.
        setClipToOutline(corner > 0);
        invalidateOutline();
    }
}
