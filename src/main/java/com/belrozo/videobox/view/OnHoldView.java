package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** What the meeting shows while this user is on hold. */
public class OnHoldView extends FrameLayout {
    public OnHoldView(Context context) {
        super(context);
    }

    /**
     * Inflation from layout XML goes through this constructor with the tag's attributes.
     */
    public OnHoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
