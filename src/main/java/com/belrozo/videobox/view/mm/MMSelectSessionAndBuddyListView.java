package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of recent chats and contacts to pick a share target from; its adapter fills it. */
public class MMSelectSessionAndBuddyListView extends ListView {
    /**
     * The three constructors let the list be built in code or inflated from a layout, with or
     * without a default style.
     */
    public MMSelectSessionAndBuddyListView(Context context) {
        super(context);
    }

    public MMSelectSessionAndBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMSelectSessionAndBuddyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
