package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bottom bar of meeting controls on a tablet. */
public class ZmTabletMeetingBottomControlLayout extends LinearLayout {
    public ZmTabletMeetingBottomControlLayout(Context context) {
        super(context);
    }

    /**
     * A plain LinearLayout, unlike the phone form. It shares none of the base toolbar's buttons.
     */
    public ZmTabletMeetingBottomControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
