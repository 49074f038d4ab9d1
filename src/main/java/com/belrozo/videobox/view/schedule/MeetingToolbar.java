package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The meetings tab's toolbar (new meeting, join, schedule, share screen). */
public class MeetingToolbar extends LinearLayout {
    public MeetingToolbar(Context context) {
        super(context);
    }

    public MeetingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
