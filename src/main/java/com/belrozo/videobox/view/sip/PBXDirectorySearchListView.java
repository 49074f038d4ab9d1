package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of directory matches while searching for a phone contact. */
public class PBXDirectorySearchListView extends ListView {
    /**
     * Adds nothing to ListView beyond its two standard constructors.
     */
    public PBXDirectorySearchListView(Context context) {
        super(context);
    }

    public PBXDirectorySearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
