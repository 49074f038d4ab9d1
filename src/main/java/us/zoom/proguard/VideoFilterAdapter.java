/*
 * Video effect adapter backed by the ZmVideoFilterMgr singleton: both the item list and the count
 * are read from the manager on every call, so the adapter keeps no list of its own.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.feature.videoeffects.ConfFaceMakeupItem;
import us.zoom.feature.videoeffects.videofilter.ZmVideoFilterMgr;

/**
 * Video effect adapter whose items are the video filters of ZmVideoFilterMgr.
 */
public class VideoFilterAdapter extends BaseVideoEffectAdapter {
    private static final String TAG = "ZmVideoFilterRecyclerAdapter";

    @Override
    protected List<ConfFaceMakeupItem> getItems() {
        return ZmVideoFilterMgr.getInstance().getItems();
    }

    @Override
    public int getItemCount() {
        return ZmVideoFilterMgr.getInstance().getItems().size();
    }

    @Override
    protected String getTitle() {
        // The title returned is the log tag.
        return TAG;
    }
}
