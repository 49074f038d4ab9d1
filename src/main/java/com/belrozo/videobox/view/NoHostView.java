package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** What the meeting shows while it waits for the host. */
public class NoHostView extends FrameLayout {
    public NoHostView(Context context) {
        super(context);
    }

    /**
     * Called by layout inflation; attrs are the XML attributes of the tag.
     */
    public NoHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
