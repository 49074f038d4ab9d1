/*
 * A FrameLayout with only the code and XML constructors, which hand straight to FrameLayout; it
 * adds no behaviour.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The far-end camera control pad. */
public class ZMFeccView extends FrameLayout {
    public ZMFeccView(Context context) {
        super(context);
    }

    public ZMFeccView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
