/*
 * A FrameLayout with no logic of its own; both constructors forward unchanged, so its children
 * come from layouts or callers.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The panel of the meeting's toolbars. */
public class ConfToolsPanel extends FrameLayout {
    public ConfToolsPanel(Context context) {
        super(context);
    }

    public ConfToolsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
