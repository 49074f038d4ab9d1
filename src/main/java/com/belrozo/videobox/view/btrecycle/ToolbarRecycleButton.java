package com.belrozo.videobox.view.btrecycle;

import android.content.Context;
import android.util.AttributeSet;

import com.belrozo.videobox.view.ToolbarButton;

/** A button of the meeting's scrolling (recycled) bottom toolbar: icon over label. */
public class ToolbarRecycleButton extends ToolbarButton {
    public ToolbarRecycleButton(Context context) {
        // Goes through ToolbarButton's constructors, so it is centred, clickable and focusable
        // like any toolbar button.
        super(context);
    }

    public ToolbarRecycleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
