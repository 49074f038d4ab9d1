/*
 * A LinearLayout subclass with no added logic; its constructors cover creation from code, from XML
 * inflation and with a default style attribute.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZMMaterialActionButtonLayout extends LinearLayout {
    public ZMMaterialActionButtonLayout(Context context) {
        super(context);
    }

    public ZMMaterialActionButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMMaterialActionButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
