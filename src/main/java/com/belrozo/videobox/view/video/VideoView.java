/*
 * Adds nothing to FrameLayout: its two constructors pass through, so its children come from
 * layouts or its holder.
 */
package com.belrozo.videobox.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The meeting's main video. */
public class VideoView extends FrameLayout {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
