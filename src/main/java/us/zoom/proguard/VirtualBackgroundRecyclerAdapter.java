/*
 * Supplies virtual background items from the shared manager instance, and declares a listener for
 * selecting and applying a background.
 */
package us.zoom.proguard;

import java.util.List;

public class VirtualBackgroundRecyclerAdapter extends BackgroundListAdapter {

    public interface VirtualBackgroundListener {
        void onBackgroundSelected(VideoEffectItem effectItem);
        void onBackgroundApplied(VideoEffectItem effectItem);
    }

    private static final String TAG = "ZmVirtualBackgroundRecyclerAdapter";

    @Override
    protected List<? extends BaseVirtualBackgroundItem> loadItems() {
        return ZmIMVirtualBackgroundMgr.getInstance().getItems();
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    public int getItemCount() {
        // The count is read from the manager on every call, so it follows the manager's current
        // list.
        return ZmIMVirtualBackgroundMgr.getInstance().getItems().size();
    }
}
