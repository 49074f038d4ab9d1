package us.zoom.feature.videoeffects.virtualbackground;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * Process-wide holder of the meeting's virtual background list. init loads it from the engine
 * once the meeting runs; adding, removing and selecting go to the engine and keep the list and
 * its selection in step.
 */
public class ZmVirtualBackgroundMgr {
    private static final String TAG = "ZmVirtualBackgroundMgr";
    private static final ZmVirtualBackgroundMgr INSTANCE = new ZmVirtualBackgroundMgr();
    private VideoBackgroundImageMgr vbImageMgr;
    private final List<ConfVideoBackgroundItem> items = new ArrayList<>();

    private native long getVBImageMgrHandleImpl();

    private native void interceptVBImpl(boolean intercept);

    private native boolean isVBDisabledByLifecycleImpl();

    public static ZmVirtualBackgroundMgr getInstance() {
        return INSTANCE;
    }

    /**
     * The image manager is built only on the first call, and it keeps the handle read at that
     * time. Every call reloads the list.
     */
    public void init() {
        if (vbImageMgr == null) {
            vbImageMgr = new VideoBackgroundImageMgr(getVBImageMgrHandleImpl());
        }
        reload();
    }

    /**
     * Clears and refills the same list object, so a list obtained from getItemData sees the new
     * entries. Entries held from before the reload are no longer in it.
     */
    private void reload() {
        items.clear();
        if (vbImageMgr != null) {
            items.addAll(vbImageMgr.getItems());
        }
    }

    public VideoBackgroundImageMgr getVBImageMgr() {
        return vbImageMgr;
    }

    /**
     * This is the live list, not a copy; every add, remove or init replaces its contents.
     */
    public List<ConfVideoBackgroundItem> getItemData() {
        return items;
    }

    /**
     * Only the first path is taken; the new image becomes the selected background.
     */
    public boolean onAddItem(ArrayList<String> paths) {
        if (vbImageMgr == null || paths == null || paths.isEmpty() || paths.get(0) == null) {
            return false;
        }
        String enginePath = vbImageMgr.addImage(paths.get(0));
        if (enginePath == null) {
            ZMLog.w(TAG, "onAddItem: image not taken", new Object[0]);
            return false;
        }
        // The new image is only in the list after this reload. It is matched by the path the
        // engine returned, not by the path that was passed in.
        reload();
        for (ConfVideoBackgroundItem item : items) {
            if (!item.isNoneBtn() && !item.isAddBtn() && !item.isBlurBtn() && enginePath.equals(item.getPath())) {
                return onSelectItem(item);
            }
        }
        // If the reloaded list holds no matching image, the image stays added but unselected, and
        // true is still returned.
        return true;
    }

    /**
     * When the removed image was in use, the none entry is used instead.
     */
    public boolean onRemoveItem(ConfVideoBackgroundItem item) {
        if (vbImageMgr == null || !vbImageMgr.removeImage(item.getPath())) {
            return false;
        }
        // The flag is read before the reload, because the passed item is no longer in the list
        // after it.
        boolean wasSelected = item.isSelected();
        reload();
        if (wasSelected) {
            for (ConfVideoBackgroundItem noneItem : items) {
                if (noneItem.isNoneBtn()) {
                    return onSelectItem(noneItem);
                }
            }
        }
        // When there is no none entry, nothing is selected after the removal.
        return true;
    }

    public boolean onSelectItem(ConfVideoBackgroundItem item) {
        if (vbImageMgr == null || !vbImageMgr.use(item)) {
            return false;
        }
        for (ConfVideoBackgroundItem other : items) {
            // Selection goes by identity. An item that is not in the current list leaves every
            // entry unselected.
            other.setSelected(other == item);
        }
        return true;
    }

    /**
     * While intercepted, the engine leaves the camera picture without a background (the preview
     * before joining shows the camera as it is).
     */
    public void interceptVB(boolean intercept) {
        interceptVBImpl(intercept);
    }

    /**
     * Switches the background off when the meeting's rules for this point of its life forbid it.
     */
    public void checkDisableVBAccordingToLifecycle() {
        if (!isVBDisabledByLifecycleImpl()) {
            return;
        }
        // This uses the list as last loaded. With an empty list, the background is not switched
        // off.
        for (ConfVideoBackgroundItem item : items) {
            if (item.isNoneBtn()) {
                onSelectItem(item);
                return;
            }
        }
    }
}
