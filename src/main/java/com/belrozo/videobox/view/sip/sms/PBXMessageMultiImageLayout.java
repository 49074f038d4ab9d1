package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The images of an SMS message with several images. */
public class PBXMessageMultiImageLayout extends LinearLayout {
    public PBXMessageMultiImageLayout(Context context) {
        super(context);
    }

    public PBXMessageMultiImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
