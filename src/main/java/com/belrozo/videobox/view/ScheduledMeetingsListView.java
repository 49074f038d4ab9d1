/*
 * A ListView with only the two standard constructors, for creation in code or from XML; it adds no
 * behaviour of its own.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of scheduled meetings. */
public class ScheduledMeetingsListView extends ListView {
    public ScheduledMeetingsListView(Context context) {
        super(context);
    }

    public ScheduledMeetingsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
