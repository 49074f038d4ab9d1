package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of messages a content search found; its adapter fills it. */
public class MMContentSearchMessagesListView extends ListView {
    public MMContentSearchMessagesListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the list can be declared in XML.
     */
    public MMContentSearchMessagesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMContentSearchMessagesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
