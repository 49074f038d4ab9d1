package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The panel that switches the meeting's video scenes. */
public class SwitchScenePanel extends FrameLayout {
    public SwitchScenePanel(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor. The panel adds nothing to FrameLayout.
     */
    public SwitchScenePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
