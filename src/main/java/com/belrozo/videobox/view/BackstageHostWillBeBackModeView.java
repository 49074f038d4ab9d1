package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** What attendees see while the webinar host is backstage and will be back. */
public class BackstageHostWillBeBackModeView extends FrameLayout {
    /**
     * Adds no behaviour to FrameLayout; what it shows is whatever children the layout gives it.
     */
    public BackstageHostWillBeBackModeView(Context context) {
        super(context);
    }

    public BackstageHostWillBeBackModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
