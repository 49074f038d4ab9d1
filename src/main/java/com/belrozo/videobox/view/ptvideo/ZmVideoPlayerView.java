/*
 * A FrameLayout with no behaviour of its own: each of the three constructors only forwards its
 * arguments to the matching superclass constructor.
 */
package com.belrozo.videobox.view.ptvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player of a recorded video message. */
public class ZmVideoPlayerView extends FrameLayout {
    public ZmVideoPlayerView(Context context) {
        super(context);
    }

    public ZmVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
