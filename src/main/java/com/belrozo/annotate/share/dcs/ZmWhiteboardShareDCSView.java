package com.belrozo.annotate.share.dcs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The whiteboard's share settings (who has access, and how). */
public class ZmWhiteboardShareDCSView extends LinearLayout {
    /**
     * For building in code; the two-argument constructor serves inflation from layout XML.
     */
    public ZmWhiteboardShareDCSView(Context context) {
        super(context);
    }

    public ZmWhiteboardShareDCSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
