package us.zoom.feature.videoeffects.virtualbackground;

import java.util.ArrayList;

/**
 * Java face of the engine's list of virtual background images for the meeting: the images the
 * user and the admin added, and the ones the meeting still has to download. While the handle is
 * 0, the list is empty and changes fail.
 */
public class VideoBackgroundImageMgr {
    /**
     * This handle is fixed at construction. Every method checks it for 0 before it makes a native
     * call.
     */
    private final long nativeHandle;

    public VideoBackgroundImageMgr(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    private native ArrayList<ConfVideoBackgroundItem> getItemsImpl(long handle);

    private native String addImageImpl(long handle, String path);

    private native boolean removeImageImpl(long handle, String path);

    private native boolean useNoneImpl(long handle);

    private native boolean useBlurImpl(long handle);

    private native boolean useImageImpl(long handle, String path);

    private native int getNeedDownloadVBItemCountImpl(long handle);

    private native int getNeedDownloadVBItemStatusImpl(long handle, int index);

    /**
     * The none, add and blur entries first, then the images.
     */
    ArrayList<ConfVideoBackgroundItem> getItems() {
        // A handle of 0 and a null from the engine both give a new empty list.
        ArrayList<ConfVideoBackgroundItem> items = nativeHandle == 0 ? null : getItemsImpl(nativeHandle);
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * Returns the engine's own copy of the image, or null when it was not taken.
     */
    String addImage(String path) {
        return nativeHandle == 0 ? null : addImageImpl(nativeHandle, path);
    }

    boolean removeImage(String path) {
        // With a handle of 0, the && stops before the native call and false is returned.
        return nativeHandle != 0 && removeImageImpl(nativeHandle, path);
    }

    /**
     * The none and blur entries have their own engine calls. Every other entry is used by its
     * path.
     */
    boolean use(ConfVideoBackgroundItem item) {
        if (nativeHandle == 0) {
            return false;
        }
        if (item.isNoneBtn()) {
            return useNoneImpl(nativeHandle);
        }
        if (item.isBlurBtn()) {
            return useBlurImpl(nativeHandle);
        }
        return useImageImpl(nativeHandle, item.getPath());
    }

    /**
     * Returns 0 while the handle is 0, so a loop over the statuses runs no times.
     */
    public int getNeedDownloadVBItemCount() {
        return nativeHandle == 0 ? 0 : getNeedDownloadVBItemCountImpl(nativeHandle);
    }

    public int getNeedDownloadVBItemStatus(int index) {
        // Returns 0 for any index while the handle is 0. The index is not range-checked here.
        return nativeHandle == 0 ? 0 : getNeedDownloadVBItemStatusImpl(nativeHandle, index);
    }
}
