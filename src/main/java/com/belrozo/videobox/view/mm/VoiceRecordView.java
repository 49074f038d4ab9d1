package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The hint panel shown while recording a voice message. */
public class VoiceRecordView extends LinearLayout {
    public VoiceRecordView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the panel can be declared in XML.
     */
    public VoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
