/*
 * A LinearLayout with nothing added: both constructors only forward to the superclass, so its
 * options come from the layout that declares it.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The security options of a meeting being scheduled. */
public class ZMMeetingSecurityOptionLayout extends LinearLayout {
    public ZMMeetingSecurityOptionLayout(Context context) {
        super(context);
    }

    public ZMMeetingSecurityOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
