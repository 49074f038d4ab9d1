package com.belrozo.videobox.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The sign-in panel of the China region. */
public class ZmChinaLoginPanel extends LinearLayout {
    public ZmChinaLoginPanel(Context context) {
        super(context);
    }

    public ZmChinaLoginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
