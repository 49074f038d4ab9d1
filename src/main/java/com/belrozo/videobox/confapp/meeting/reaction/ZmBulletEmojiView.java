package com.belrozo.videobox.confapp.meeting.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The layer over the meeting where sent emoji reactions float up. */
public class ZmBulletEmojiView extends FrameLayout {
    /**
     * Used when the layer is built in code.
     */
    public ZmBulletEmojiView(Context context) {
        super(context);
    }

    /**
     * Used when the layer is inflated from XML.
     */
    public ZmBulletEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
