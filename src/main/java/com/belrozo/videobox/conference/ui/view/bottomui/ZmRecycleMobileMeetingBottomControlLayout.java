/*
 * Phone form of the auto-hiding toolbar: it only forwards the constructors, so taps and touches
 * still drive the hide timer of the dispatch interface as in its parent.
 */
package com.belrozo.videobox.conference.ui.view.bottomui;

import android.content.Context;
import android.util.AttributeSet;

/** The phone form of the newer bottom toolbar. */
public class ZmRecycleMobileMeetingBottomControlLayout extends ZmRecycleMeetingBottomControlLayout {
    public ZmRecycleMobileMeetingBottomControlLayout(Context context) {
        super(context);
    }

    public ZmRecycleMobileMeetingBottomControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
