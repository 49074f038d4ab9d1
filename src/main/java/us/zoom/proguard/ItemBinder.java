/*
 * Fills a RecyclerView holder from a ShortcutOptItem at a position, given checkId.
 */
package us.zoom.proguard;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemBinder {

    void bind(RecyclerView.ViewHolder holder, ShortcutOptItem item, int position, int checkId);
}
