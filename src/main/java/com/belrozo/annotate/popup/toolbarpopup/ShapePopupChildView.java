package com.belrozo.annotate.popup.toolbarpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One group of shapes (basic, flow chart, equations, UML, recent) in the whiteboard's shape popup. */
public class ShapePopupChildView extends LinearLayout {
    /**
     * Built in code with no attributes; the other constructor serves inflation from a layout.
     */
    public ShapePopupChildView(Context context) {
        super(context);
    }

    public ShapePopupChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
