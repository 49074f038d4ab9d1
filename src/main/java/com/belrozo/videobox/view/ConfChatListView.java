/*
 * A plain ListView for meeting chat messages; all three constructors only pass their arguments on
 * to ListView, so rows, recycling and scrolling come entirely from the adapter set on it.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of meeting chat messages; its adapter fills it. */
public class ConfChatListView extends ListView {
    public ConfChatListView(Context context) {
        super(context);
    }

    public ConfChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
