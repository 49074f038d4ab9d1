/*
 * Adds nothing to the platform SeekBar: both constructors pass straight through, and the second is
 * the one layout inflation calls.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The playback position bar of a voicemail. */
public class ZMSeekBar extends SeekBar {
    public ZMSeekBar(Context context) {
        super(context);
    }

    public ZMSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
