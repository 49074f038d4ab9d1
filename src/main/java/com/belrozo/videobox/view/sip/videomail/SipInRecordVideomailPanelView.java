/*
 * Adds nothing to LinearLayout: both constructors pass through, so the panel's children and what
 * they do come from its layout and its holder.
 */
package com.belrozo.videobox.view.sip.videomail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel of buttons while recording a videomail. */
public class SipInRecordVideomailPanelView extends LinearLayout {
    public SipInRecordVideomailPanelView(Context context) {
        super(context);
    }

    public SipInRecordVideomailPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
