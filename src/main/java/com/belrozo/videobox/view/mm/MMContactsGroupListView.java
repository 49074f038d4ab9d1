package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of contact groups in the address book. */
public class MMContactsGroupListView extends ListView {
    public MMContactsGroupListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the list can be declared in XML.
     */
    public MMContactsGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
