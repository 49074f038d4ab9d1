package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The meeting's controls side of a foldable phone screen. */
public class ZmMobileMainControlLayout extends FrameLayout {
    public ZmMobileMainControlLayout(Context context) {
        super(context);
    }

    /**
     * Used when inflated from XML. It adds no behaviour to FrameLayout.
     */
    public ZmMobileMainControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
