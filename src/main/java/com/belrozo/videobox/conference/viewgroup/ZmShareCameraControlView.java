/*
 * A LinearLayout with no behaviour of its own beyond the two standard constructors.
 */
package com.belrozo.videobox.conference.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The controls over a shared camera. */
public class ZmShareCameraControlView extends LinearLayout {
    public ZmShareCameraControlView(Context context) {
        super(context);
    }

    /**
     * The layout inflater uses this attribute-set constructor.
     */
    public ZmShareCameraControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
