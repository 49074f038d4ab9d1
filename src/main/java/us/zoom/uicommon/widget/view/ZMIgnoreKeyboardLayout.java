/*
 * Acts as a plain LinearLayout, since every constructor just forwards its arguments to the
 * matching superclass constructor and nothing is overridden.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZMIgnoreKeyboardLayout extends LinearLayout {
    public ZMIgnoreKeyboardLayout(Context context) {
        super(context);
    }

    public ZMIgnoreKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMIgnoreKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
