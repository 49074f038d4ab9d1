package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Only the three standard constructors, so layout and drawing are all LinearLayout's.
 */
public class ZMVerticalImageTextButton extends LinearLayout {
    public ZMVerticalImageTextButton(Context context) {
        super(context);
    }

    public ZMVerticalImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMVerticalImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
