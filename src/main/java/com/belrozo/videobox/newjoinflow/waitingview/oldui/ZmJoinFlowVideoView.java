package com.belrozo.videobox.newjoinflow.waitingview.oldui;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.feature.video.views.ZmPreviewVideoView;

/** The own camera preview shown while waiting to join. */
public class ZmJoinFlowVideoView extends ZmPreviewVideoView {
    /**
     * Both constructors only pass on to ZmPreviewVideoView; the preview behaviour is the base
     * view's.
     */
    public ZmJoinFlowVideoView(Context context) {
        super(context);
    }

    public ZmJoinFlowVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
