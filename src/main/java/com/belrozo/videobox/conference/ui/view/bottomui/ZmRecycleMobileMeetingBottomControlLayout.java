package com.belrozo.videobox.conference.ui.view.bottomui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bottom bar of meeting controls built from recycled toolbar buttons. */
public class ZmRecycleMobileMeetingBottomControlLayout extends LinearLayout {
    public ZmRecycleMobileMeetingBottomControlLayout(Context context) {
        super(context);
    }

    public ZmRecycleMobileMeetingBottomControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
