/*
 * Adds no behaviour to LinearLayout; each constructor hands its arguments to the matching
 * superclass constructor, so code, XML inflation and a default style attribute all work.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The panel that records a voice message. */
public class VoiceTalkRecordView extends LinearLayout {
    public VoiceTalkRecordView(Context context) {
        super(context);
    }

    public VoiceTalkRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceTalkRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
