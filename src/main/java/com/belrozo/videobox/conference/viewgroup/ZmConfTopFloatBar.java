package com.belrozo.videobox.conference.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The prompt bar floating at the top of the meeting view. */
public class ZmConfTopFloatBar extends FrameLayout {
    public ZmConfTopFloatBar(Context context) {
        super(context);
    }

    /**
     * Used when inflated from XML. It adds no behaviour to FrameLayout.
     */
    public ZmConfTopFloatBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
