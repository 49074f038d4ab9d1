package com.belrozo.videobox.view.sip.coverview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The expanded cover of a call history or voicemail item. */
public class PhonePBXListCoverView extends LinearLayout {
    public PhonePBXListCoverView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor; without it the cover can't be declared in XML.
     */
    public PhonePBXListCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
