/*
 * A plain LinearLayout subclass whose two constructors only forward to the superclass.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel of in-call buttons. */
public class SipInCallPanelView extends LinearLayout {
    public SipInCallPanelView(Context context) {
        super(context);
    }

    public SipInCallPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
