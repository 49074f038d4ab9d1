/*
 * A ListView with no added behavior; its two constructors forward to ListView, so rows come
 * entirely from the adapter set on it.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of contacts to invite. */
public class InviteBuddyListView extends ListView {
    public InviteBuddyListView(Context context) {
        super(context);
    }

    public InviteBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
