package com.belrozo.videobox.confapp.meeting.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The video of the immersive (custom layout) meeting view. */
public class ZmImmersiveVideoView extends FrameLayout {
    public ZmImmersiveVideoView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; keep it for XML use.
     */
    public ZmImmersiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
