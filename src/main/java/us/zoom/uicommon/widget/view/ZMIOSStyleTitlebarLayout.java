/*
 * Adds no behaviour of its own to LinearLayout; the three constructors let it be created from
 * code, from inflated XML, or with a default style attribute.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZMIOSStyleTitlebarLayout extends LinearLayout {
    public ZMIOSStyleTitlebarLayout(Context context) {
        super(context);
    }

    public ZMIOSStyleTitlebarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMIOSStyleTitlebarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
