/*
 * Adds nothing to `AbstractLoginPanel`; its two constructors forward to the superclass for code or
 * inflation.
 */
package com.belrozo.videobox.login.view;

import android.content.Context;
import android.util.AttributeSet;

/** The sign-in panel outside the China region. */
public class ZmInternationalLoginPanel extends AbstractLoginPanel {
    public ZmInternationalLoginPanel(Context context) {
        super(context);
    }

    public ZmInternationalLoginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
