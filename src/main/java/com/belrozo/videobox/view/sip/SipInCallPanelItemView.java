/*
 * A plain LinearLayout subclass: both constructors only forward to the superclass and add nothing.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One button of an in-call panel. */
public class SipInCallPanelItemView extends LinearLayout {
    public SipInCallPanelItemView(Context context) {
        super(context);
    }

    public SipInCallPanelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
