/*
 * An ImageView with nothing added: both constructors only forward to the superclass, so its icons
 * and clicks are set elsewhere.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The play and pause button of a voicemail. */
public class AudioPlayerControllerButton extends ImageView {
    public AudioPlayerControllerButton(Context context) {
        super(context);
    }

    public AudioPlayerControllerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
