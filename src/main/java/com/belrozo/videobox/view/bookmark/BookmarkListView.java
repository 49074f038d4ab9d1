/*
 * A ListView with the three standard constructors, each passed straight to ListView so it can be
 * inflated from XML with or without a default style attribute; it adds no behaviour.
 */
package com.belrozo.videobox.view.bookmark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of a meeting's bookmarks; its adapter fills it. */
public class BookmarkListView extends ListView {
    public BookmarkListView(Context context) {
        super(context);
    }

    public BookmarkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookmarkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
