/*
 * Adds no drawing or state of its own; both constructors only pass their arguments to View, the
 * second for layout inflation.
 */
package com.belrozo.videobox.confapp.meeting.scene;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The border drawn over a video unit. */
public class ZmVideoBorderView extends View {
    public ZmVideoBorderView(Context context) {
        super(context);
    }

    public ZmVideoBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
