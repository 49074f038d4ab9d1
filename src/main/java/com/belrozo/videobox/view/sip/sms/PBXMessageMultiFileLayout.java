package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The files of an SMS message with several files. */
public class PBXMessageMultiFileLayout extends LinearLayout {
    public PBXMessageMultiFileLayout(Context context) {
        super(context);
    }

    public PBXMessageMultiFileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
