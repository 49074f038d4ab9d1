package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The meeting's controls side of a foldable tablet screen. */
public class ZmTabletMainControlLayout extends FrameLayout {
    public ZmTabletMainControlLayout(Context context) {
        super(context);
    }

    /**
     * Used when inflated from XML. It adds no behaviour to FrameLayout.
     */
    public ZmTabletMainControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
