package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** What the meeting shows while this device is in companion mode. */
public class CompanionModeView extends FrameLayout {
    /**
     * Offers only the code and XML constructors, so no style attribute can be passed.
     */
    public CompanionModeView(Context context) {
        super(context);
    }

    public CompanionModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
