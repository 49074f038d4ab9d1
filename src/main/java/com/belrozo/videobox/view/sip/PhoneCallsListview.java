package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of calls on the SIP call screen. */
public class PhoneCallsListview extends ListView {
    public PhoneCallsListview(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; without it the list can't be declared
     * in XML.
     */
    public PhoneCallsListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
