package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of files a content search found; its adapter fills it. */
public class MMContentSearchFilesListView extends ListView {
    public MMContentSearchFilesListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the list can be declared in XML.
     */
    public MMContentSearchFilesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMContentSearchFilesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
