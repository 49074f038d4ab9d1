/*
 * Adds nothing to `AbstractLoginPanel`; its constructors pass straight through for code or layout
 * inflation.
 */
package com.belrozo.videobox.login.view;

import android.content.Context;
import android.util.AttributeSet;

/** The sign-in panel of the China region. */
public class ZmChinaLoginPanel extends AbstractLoginPanel {
    public ZmChinaLoginPanel(Context context) {
        super(context);
    }

    public ZmChinaLoginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
