/*
 * A LinearLayout with nothing added: both constructors only pass their arguments on to the
 * superclass unchanged.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The options of a meeting being scheduled. */
public class ZMScheduleMeetingOptionLayout extends LinearLayout {
    public ZMScheduleMeetingOptionLayout(Context context) {
        super(context);
    }

    public ZMScheduleMeetingOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
