/*
 * A FrameLayout with no behaviour of its own; both constructors pass through, and the attribute
 * one serves layout inflation.
 */
package com.belrozo.videobox.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The floating pad of remote control. */
public class RCFloatView extends FrameLayout {
    public RCFloatView(Context context) {
        super(context);
    }

    public RCFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
