package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The dial pad keys of the phone screens. */
public class DialKeyboardView extends LinearLayout {
    /**
     * Adds nothing to LinearLayout beyond its two standard constructors.
     */
    public DialKeyboardView(Context context) {
        super(context);
    }

    public DialKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
