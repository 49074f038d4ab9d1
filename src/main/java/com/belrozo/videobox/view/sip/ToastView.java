package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A short notice shown over the video player. */
public class ToastView extends LinearLayout {
    public ToastView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor when the notice is declared in XML.
     */
    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
