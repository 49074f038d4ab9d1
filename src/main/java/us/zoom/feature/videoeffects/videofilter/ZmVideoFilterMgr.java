package us.zoom.feature.videoeffects.videofilter;

import java.util.ArrayList;
import java.util.List;

import us.zoom.feature.videoeffects.ConfFaceMakeupItem;

/**
 * The meeting's video filters: the engine's filter list, the filter in use, and a filter applied as soon as its data arrives.
 */
public class ZmVideoFilterMgr {
    private static final ZmVideoFilterMgr INSTANCE = new ZmVideoFilterMgr();

    private native ArrayList<ConfFaceMakeupItem> getItemsImpl();

    private native boolean useItemImpl(int type, int index);

    private native boolean clearItemImpl();

    private native void onDataDownloadedImpl(int type, int index);

    public static ZmVideoFilterMgr getInstance() {
        return INSTANCE;
    }

    /**
     * The filter list, read again from the engine on each call.
     */
    public List<ConfFaceMakeupItem> getItems() {
        // When the engine returns null, callers get a new empty list, so they never see null.
        ArrayList<ConfFaceMakeupItem> items = getItemsImpl();
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Hands a finished download, named by its type and index, to the engine.
     */
    public void onItemDownloaded(int type, int index) {
        onDataDownloadedImpl(type, index);
    }

    public boolean selectItem(ConfFaceMakeupItem item) {
        // The engine knows a filter by its type and index, not by the item object; item must not
        // be null.
        return useItemImpl(item.getType(), item.getIndex());
    }

    /**
     * Takes the filter off; returns whether the engine did.
     */
    public boolean resetFilter() {
        return clearItemImpl();
    }
}
