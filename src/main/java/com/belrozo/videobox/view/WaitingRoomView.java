package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import us.zoom.videomeetings.R;

/** What a participant held in the waiting room sees: the waiting-room screen. */
public class WaitingRoomView extends FrameLayout {
    public WaitingRoomView(Context context) {
        this(context, null);
    }

    public WaitingRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the screen's layout into this view, so its contents exist once the view is
        // constructed.
        View.inflate(context, R.layout.zm_waiting_room_view, this);
    }
}
