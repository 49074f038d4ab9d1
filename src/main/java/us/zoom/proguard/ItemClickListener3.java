package us.zoom.proguard;

import android.view.View;

/**
 * Callback for an item click, passing the adapter, the clicked view and the item position.
 */
public interface ItemClickListener3 {
    void onItemClick(BaseListAdapter<?, ?> adapter, View view, int pos);
}
