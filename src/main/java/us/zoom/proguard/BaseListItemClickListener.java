/*
 * Callback that reports a tapped row of a BaseListAdapter with its view and position.
 */
package us.zoom.proguard;

import android.view.View;

/**
 * Callback for an item click, passing the adapter, the clicked view and the item position.
 */
public interface BaseListItemClickListener {
    void onItemClick(BaseListAdapter<?, ?> adapter, View view, int pos);
}
