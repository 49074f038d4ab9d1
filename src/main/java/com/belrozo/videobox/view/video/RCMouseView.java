/*
 * A plain View: both constructors pass through, so it draws nothing beyond what its background and
 * attributes give.
 */
package com.belrozo.videobox.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The mouse pointer of remote control. */
public class RCMouseView extends View {
    public RCMouseView(Context context) {
        super(context);
    }

    public RCMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
