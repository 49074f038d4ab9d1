package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** What a webinar attendee sees of the live webinar. */
public class LiveWebinarView extends FrameLayout {
    public LiveWebinarView(Context context) {
        super(context);
    }

    /**
     * Inflation from a layout calls this one and passes the tag's attributes.
     */
    public LiveWebinarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
