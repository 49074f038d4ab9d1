package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of contacts to pick from; its adapter fills it. */
public class MMSelectContactsListView extends ListView {
    /**
     * The three constructors let the list be built in code or inflated from a layout, with or
     * without a default style.
     */
    public MMSelectContactsListView(Context context) {
        super(context);
    }

    public MMSelectContactsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMSelectContactsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
