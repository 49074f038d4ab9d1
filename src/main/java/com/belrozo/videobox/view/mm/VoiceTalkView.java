/*
 * Adds nothing to LinearLayout: its three constructors forward their arguments unchanged, covering
 * creation in code, inflation from XML and a default style attribute.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The hold-to-talk button of the chat input. */
public class VoiceTalkView extends LinearLayout {
    public VoiceTalkView(Context context) {
        super(context);
    }

    public VoiceTalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceTalkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
