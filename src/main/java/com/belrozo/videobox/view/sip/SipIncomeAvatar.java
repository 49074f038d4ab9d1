package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The caller avatar on the incoming call screen. */
public class SipIncomeAvatar extends FrameLayout {
    public SipIncomeAvatar(Context context) {
        super(context);
    }

    /**
     * Layout inflation needs this constructor to build the avatar from a layout.
     */
    public SipIncomeAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
