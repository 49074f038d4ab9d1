package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The meeting's main content side of a foldable screen. */
public class ZmMainContentLayout extends FrameLayout {
    public ZmMainContentLayout(Context context) {
        super(context);
    }

    /**
     * Used when inflated from XML. It adds no behaviour to FrameLayout.
     */
    public ZmMainContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
