package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of public channels to join; its adapter fills it. */
public class MMJoinPublicGroupListView extends ListView {
    public MMJoinPublicGroupListView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so the list can be declared in XML.
     */
    public MMJoinPublicGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMJoinPublicGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
