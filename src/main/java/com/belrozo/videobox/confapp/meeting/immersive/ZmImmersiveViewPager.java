package com.belrozo.videobox.confapp.meeting.immersive;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/** The pager of the meeting's video scenes. */
public class ZmImmersiveViewPager extends ViewPager {
    public ZmImmersiveViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; keep it for XML use.
     */
    public ZmImmersiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
