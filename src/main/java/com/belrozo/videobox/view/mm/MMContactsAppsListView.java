package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of apps in the address book. */
public class MMContactsAppsListView extends ListView {
    public MMContactsAppsListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the list can be declared in XML.
     */
    public MMContactsAppsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
