/*
 * A FrameLayout with no behaviour of its own: both constructors pass through unchanged, so its
 * layout and children decide what it holds.
 */
package com.belrozo.videobox.webwb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame around the meeting's web whiteboard canvas. */
public class MeetingWebCanvasOuterView extends FrameLayout {
    public MeetingWebCanvasOuterView(Context context) {
        super(context);
    }

    public MeetingWebCanvasOuterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
