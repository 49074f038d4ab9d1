package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** What attendees see while the webinar is off air. */
public class BackstageOffAirModeView extends FrameLayout {
    /**
     * Adds no behaviour to FrameLayout; the layout supplies its children.
     */
    public BackstageOffAirModeView(Context context) {
        super(context);
    }

    public BackstageOffAirModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
