package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of phone numbers found by a phone search. */
public class ZoomSipPhoneListView extends ListView {
    public ZoomSipPhoneListView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor lets a layout file declare this search result list.
     */
    public ZoomSipPhoneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
