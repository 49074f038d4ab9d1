/*
 * A plain LinearLayout subclass: both constructors only forward to the superclass and add no
 * fields or logic.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The options of the personal meeting. */
public class ZMPMIMeetingOptionLayout extends LinearLayout {
    public ZMPMIMeetingOptionLayout(Context context) {
        super(context);
    }

    public ZMPMIMeetingOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
