package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bottom bar of meeting controls. */
public class ZmMobileMeetingBottomControlLayout extends LinearLayout {
    public ZmMobileMeetingBottomControlLayout(Context context) {
        super(context);
    }

    public ZmMobileMeetingBottomControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
