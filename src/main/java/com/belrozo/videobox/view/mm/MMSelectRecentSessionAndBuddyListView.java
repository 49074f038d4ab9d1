package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of recent chats and contacts to pick from; its adapter fills it. */
public class MMSelectRecentSessionAndBuddyListView extends ListView {
    public MMSelectRecentSessionAndBuddyListView(Context context) {
        super(context);
    }

    public MMSelectRecentSessionAndBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMSelectRecentSessionAndBuddyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
