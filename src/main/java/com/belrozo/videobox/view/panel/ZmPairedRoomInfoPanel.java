/*
 * A plain LinearLayout subclass: both constructors only forward to the superclass and add nothing.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The room this device is paired with. */
public class ZmPairedRoomInfoPanel extends LinearLayout {
    public ZmPairedRoomInfoPanel(Context context) {
        super(context);
    }

    public ZmPairedRoomInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
