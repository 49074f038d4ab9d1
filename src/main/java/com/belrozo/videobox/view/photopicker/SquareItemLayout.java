package com.belrozo.videobox.view.photopicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A cell of the photo picker's grid: as high as it is wide. */
public class SquareItemLayout extends FrameLayout {
    public SquareItemLayout(Context context) {
        super(context);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as height makes the cell as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
