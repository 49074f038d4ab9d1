/*
 * A LinearLayout with nothing added: both constructors only pass their arguments to the
 * superclass.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The record button of an in-call panel. */
public class SipInCallPanelRecordView extends LinearLayout {
    public SipInCallPanelRecordView(Context context) {
        super(context);
    }

    public SipInCallPanelRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
