package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of meeting attendees to send a chat to; its adapter fills it. */
public class ConfChatBuddyListView extends ListView {
    /**
     * Adds no behaviour to ListView; all three constructors pass straight through.
     */
    public ConfChatBuddyListView(Context context) {
        super(context);
    }

    public ConfChatBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfChatBuddyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
