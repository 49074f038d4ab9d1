package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One room to pair with in the pair-room dialog. */
public class ZmPairRoomItemPanel extends LinearLayout {
    /**
     * Adds nothing to LinearLayout beyond its two standard constructors.
     */
    public ZmPairRoomItemPanel(Context context) {
        super(context);
    }

    public ZmPairRoomItemPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
