/*
 * A ListView subclass that only passes its three constructors to the platform ones, so it can be
 * created in code or inflated from layout XML.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of chats; its adapter fills it. */
public class MMChatsListView extends ListView {
    public MMChatsListView(Context context) {
        super(context);
    }

    public MMChatsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMChatsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
