/*
 * An image view whose measure pass is given the width's constraint for both dimensions, so the
 * height is bound exactly as the width is.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view as tall as it is wide.
 */
public class ZMSquareImageView extends AppCompatImageView {
    public ZMSquareImageView(Context context) {
        super(context);
    }

    public ZMSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed twice on purpose; the incoming height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
