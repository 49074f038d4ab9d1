package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The emergency banner on top of an incoming emergency call. */
public class SipEmergencyTopView extends LinearLayout {
    /**
     * For building the banner in code rather than from a layout.
     */
    public SipEmergencyTopView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor; without it the banner can't be declared in XML.
     */
    public SipEmergencyTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
