/*
 * A LinearLayout with only the code and XML constructors; nothing else is added beyond what
 * LinearLayout does.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The draggable share toolbar. */
public class ToolbarDragView extends LinearLayout {
    public ToolbarDragView(Context context) {
        super(context);
    }

    public ToolbarDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
