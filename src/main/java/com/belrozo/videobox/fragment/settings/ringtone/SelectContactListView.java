package com.belrozo.videobox.fragment.settings.ringtone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of contacts to give a ringtone; its adapter fills it. */
public class SelectContactListView extends ListView {
    public SelectContactListView(Context context) {
        super(context);
    }

    public SelectContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectContactListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
