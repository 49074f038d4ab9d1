/*
 * Wraps native calls behind one process-wide instance: listing avatars, putting one on by its type
 * and index, clearing it, and passing on downloaded data.
 */
package us.zoom.feature.videoeffects.avatar3d;

import java.util.ArrayList;
import java.util.List;

import us.zoom.feature.videoeffects.ConfFaceMakeupItem;

/**
 * The meeting's 3D avatars: the engine's avatar list, the avatar in use, and an avatar applied as soon as its data arrives.
 */
public class Zm3DAvatarMgr {
    private static final Zm3DAvatarMgr INSTANCE = new Zm3DAvatarMgr();

    private native ArrayList<ConfFaceMakeupItem> getItemsImpl();

    private native boolean useItemImpl(int type, int index);

    private native boolean clearItemImpl();

    private native void onDataDownloadedImpl(int type, int index);

    public static Zm3DAvatarMgr getInstance() {
        return INSTANCE;
    }

    /**
     * The avatar list, read again from the engine on each call.
     */
    public List<ConfFaceMakeupItem> getItems() {
        ArrayList<ConfFaceMakeupItem> items = getItemsImpl();
        // A null engine list becomes a new empty list, so callers can iterate without a null
        // check.
        return items == null ? new ArrayList<>() : items;
    }

    public void onDownloaded(int type, int index) {
        onDataDownloadedImpl(type, index);
    }

    public boolean selectItem(ConfFaceMakeupItem item) {
        // The engine picks the avatar by the item's type and index alone; the return value is the
        // engine's result.
        return useItemImpl(item.getType(), item.getIndex());
    }

    /**
     * Takes the avatar in use off; returns whether the engine did.
     */
    public boolean deleteSelected() {
        return clearItemImpl();
    }
}
