/*
 * Adds no drawing or state to View: both constructors only forward their arguments, so the bar can
 * be created in code or inflated from XML.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The progress of a voice message being recorded. */
public class VoiceTalkRecordProgressBar extends View {
    public VoiceTalkRecordProgressBar(Context context) {
        super(context);
    }

    public VoiceTalkRecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
