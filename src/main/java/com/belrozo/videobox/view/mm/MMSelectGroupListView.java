package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of chat groups to pick from; its adapter fills it. */
public class MMSelectGroupListView extends ListView {
    /**
     * The three constructors let the list be built in code or inflated from a layout, with or
     * without a default style.
     */
    public MMSelectGroupListView(Context context) {
        super(context);
    }

    public MMSelectGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMSelectGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
