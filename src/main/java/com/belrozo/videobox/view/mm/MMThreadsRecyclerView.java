/*
 * Adds no behavior to RecyclerView and sets no layout manager or adapter, so both must be set from
 * outside before it can show any rows.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The list of a chat's threads; its adapter fills it. */
public class MMThreadsRecyclerView extends RecyclerView {
    public MMThreadsRecyclerView(Context context) {
        super(context);
    }

    public MMThreadsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMThreadsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
