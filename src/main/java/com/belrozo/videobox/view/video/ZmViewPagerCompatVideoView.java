/*
 * A FrameLayout with no behaviour of its own; both constructors pass through unchanged, the
 * attribute one serving layouts that inflate it.
 */
package com.belrozo.videobox.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The video of a custom layout page. */
public class ZmViewPagerCompatVideoView extends FrameLayout {
    public ZmViewPagerCompatVideoView(Context context) {
        super(context);
    }

    public ZmViewPagerCompatVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
