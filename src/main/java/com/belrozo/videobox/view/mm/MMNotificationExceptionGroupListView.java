package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of channels whose notifications differ from the default; its adapter fills it. */
public class MMNotificationExceptionGroupListView extends ListView {
    public MMNotificationExceptionGroupListView(Context context) {
        super(context);
    }

    public MMNotificationExceptionGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No state of its own. Each constructor only passes through to ListView, for code and layout
     * inflation alike.
     */
    public MMNotificationExceptionGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
