/*
 * Callback interface for clicks on child views inside the items of a BaseListAdapter.
 */
package us.zoom.proguard;

import android.view.View;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseListAdapter<?, ?> baseListAdapter, View view, int i);
}
