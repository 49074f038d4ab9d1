package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of call queues to opt in or out of. */
public class MMCallQueueOptRecyclerView extends RecyclerView {
    public MMCallQueueOptRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor, so the view can be declared in XML.
     */
    public MMCallQueueOptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
