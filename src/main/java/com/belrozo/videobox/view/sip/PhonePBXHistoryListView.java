/*
 * A plain ListView subclass: both constructors only forward to the superclass, so its rows come
 * from whatever adapter is set.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the phone call history. */
public class PhonePBXHistoryListView extends ListView {
    public PhonePBXHistoryListView(Context context) {
        super(context);
    }

    public PhonePBXHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
