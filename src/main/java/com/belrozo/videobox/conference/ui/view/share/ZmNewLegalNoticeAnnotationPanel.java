/*
 * A plain linear layout with only the two standard view constructors, one for code and one for XML
 * inflation; it adds no behaviour.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The legal notice shown while annotating. */
public class ZmNewLegalNoticeAnnotationPanel extends LinearLayout {
    public ZmNewLegalNoticeAnnotationPanel(Context context) {
        super(context);
    }

    public ZmNewLegalNoticeAnnotationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
