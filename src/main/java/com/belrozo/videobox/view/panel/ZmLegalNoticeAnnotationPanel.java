/*
 * Adds nothing to LinearLayout; its two constructors only pass their arguments on, so it works
 * both from code and from XML inflation.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The legal notice shown while annotating. */
public class ZmLegalNoticeAnnotationPanel extends LinearLayout {
    public ZmLegalNoticeAnnotationPanel(Context context) {
        super(context);
    }

    public ZmLegalNoticeAnnotationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
