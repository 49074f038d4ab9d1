/*
 * Callback for a long click on an item in a BaseListAdapter.
 */
package us.zoom.proguard;

import android.view.View;

public interface ItemLongClickListener {
	boolean onItemLongClick(BaseListAdapter<?,?> adapter, View view, int position);
}
