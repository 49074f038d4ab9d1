package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid of a chat's members on its info screen; its adapter fills it. */
public class MMChatBuddiesGridView extends GridView {
    public MMChatBuddiesGridView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor; the other two serve code and styled subclasses.
     */
    public MMChatBuddiesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMChatBuddiesGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
