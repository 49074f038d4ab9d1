/*
 * A plain linear layout with the two standard view constructors, one for code and one for
 * inflation from XML attributes; it adds no behaviour.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The legal notice shown over a shared cloud document. */
public class ZmBaseLegalNoticeCloudDocumentPanel extends LinearLayout {
    public ZmBaseLegalNoticeCloudDocumentPanel(Context context) {
        super(context);
    }

    public ZmBaseLegalNoticeCloudDocumentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
