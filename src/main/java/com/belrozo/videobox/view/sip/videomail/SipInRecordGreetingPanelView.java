/*
 * A LinearLayout with no behaviour of its own: both constructors pass through, so its buttons and
 * their handling come from its layout and its holder.
 */
package com.belrozo.videobox.view.sip.videomail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel of buttons while recording a greeting. */
public class SipInRecordGreetingPanelView extends LinearLayout {
    public SipInRecordGreetingPanelView(Context context) {
        super(context);
    }

    public SipInRecordGreetingPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
