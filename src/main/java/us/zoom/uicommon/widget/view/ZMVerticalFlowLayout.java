package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Only the three standard constructors. Layout and drawing are all LinearLayout's.
 */
public class ZMVerticalFlowLayout extends LinearLayout {
    public ZMVerticalFlowLayout(Context context) {
        super(context);
    }

    public ZMVerticalFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMVerticalFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
