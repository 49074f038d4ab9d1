package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of contacts and channels a search found; its adapter fills it. */
public class IMSearchView extends ListView {
    public IMSearchView(Context context) {
        super(context);
    }

    public IMSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
