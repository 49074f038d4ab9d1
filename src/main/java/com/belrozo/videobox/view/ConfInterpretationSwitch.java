package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The switch between the original audio and the interpreted language. */
public class ConfInterpretationSwitch extends LinearLayout {
    /**
     * Adds no behaviour to LinearLayout; only the code and XML constructors exist.
     */
    public ConfInterpretationSwitch(Context context) {
        super(context);
    }

    public ConfInterpretationSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
