/*
 * Adds no drawing or state of its own; both constructors only pass their arguments to View, the
 * second for layout inflation.
 */
package com.belrozo.videobox.confapp.meeting.scene;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The watermark drawn over a video unit. */
public class ZmWatermarkView extends View {
    public ZmWatermarkView(Context context) {
        super(context);
    }

    public ZmWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
