package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The legal notice shown while the meeting is transcribed. */
public class ZmLegalNoticeTranscriptionPanel extends LinearLayout {
    /**
     * Adds nothing to LinearLayout; any content comes from the layout that declares it.
     */
    public ZmLegalNoticeTranscriptionPanel(Context context) {
        super(context);
    }

    public ZmLegalNoticeTranscriptionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
