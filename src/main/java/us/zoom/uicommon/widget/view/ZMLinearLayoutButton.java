/*
 * Behaves as an ordinary LinearLayout: nothing is overridden, and the three constructors hand
 * context, attributes and style attribute straight to the superclass.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZMLinearLayoutButton extends LinearLayout {
    public ZMLinearLayoutButton(Context context) {
        super(context);
    }

    public ZMLinearLayoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMLinearLayoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
