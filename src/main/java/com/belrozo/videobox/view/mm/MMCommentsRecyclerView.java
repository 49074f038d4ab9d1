/*
 * A RecyclerView subclass that adds no behaviour. Its three constructors pass to RecyclerView's,
 * and the attribute and style forms let it be inflated from layout XML.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The list of a thread's comments; its adapter fills it. */
public class MMCommentsRecyclerView extends RecyclerView {
    public MMCommentsRecyclerView(Context context) {
        super(context);
    }

    public MMCommentsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMCommentsRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
