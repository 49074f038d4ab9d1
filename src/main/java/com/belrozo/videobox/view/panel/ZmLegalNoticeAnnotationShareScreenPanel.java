/*
 * A LinearLayout with no behaviour of its own: both constructors only forward to the superclass,
 * so its content comes from the layout that declares it.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The legal notice shown while annotating a shared screen. */
public class ZmLegalNoticeAnnotationShareScreenPanel extends LinearLayout {
    public ZmLegalNoticeAnnotationShareScreenPanel(Context context) {
        super(context);
    }

    public ZmLegalNoticeAnnotationShareScreenPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
