/*
 * A ListView with no logic of its own; its three constructors only forward to ListView, and the
 * third lets a layout pass a default style attribute for the list's look.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of phone contacts to invite; its adapter fills it. */
public class InviteLocalContactsListView extends ListView {
    public InviteLocalContactsListView(Context context) {
        super(context);
    }

    public InviteLocalContactsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InviteLocalContactsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
