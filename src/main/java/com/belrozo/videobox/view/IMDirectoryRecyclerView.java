/*
 * A RecyclerView that adds nothing of its own; both constructors forward unchanged, so the layout
 * manager and adapter must be set by its user.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The list of the address book's directory. */
public class IMDirectoryRecyclerView extends RecyclerView {
    public IMDirectoryRecyclerView(Context context) {
        super(context);
    }

    public IMDirectoryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
