package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A list item that makes (or refreshes a recycled) row view of its own. */
public interface IZMListItemView {
    /**
     * Returns the row to show at position; callback receives what the user does on that row.
     */
    View getView(Context context, int position, View view, ViewGroup viewGroup, Callback callback);

    /** Told by a row of what the user does with it. */
    interface Callback {
    }
}
