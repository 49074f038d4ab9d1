package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The connection alert bar shown above the phone tabs and the dial pad. */
public class ConnectAlertView extends LinearLayout {
    /**
     * Adds nothing to LinearLayout beyond its two standard constructors.
     */
    public ConnectAlertView(Context context) {
        super(context);
    }

    public ConnectAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
