package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The list of the user's scheduled meetings on the meetings tab. */
public class ScheduledMeetingsView extends LinearLayout {
    public ScheduledMeetingsView(Context context) {
        super(context);
    }

    public ScheduledMeetingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
