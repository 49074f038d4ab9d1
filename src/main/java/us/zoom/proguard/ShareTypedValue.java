package us.zoom.proguard;

import com.belrozo.videobox.share.model.ShareContentViewType;

/**
 * Pairs a value with the share content view type it belongs to.
 * @param <T> type of the contained value
 */
public class ShareTypedValue<T> {
    /**
     * Both fields are final and set only in the constructor, so an instance never changes; either
     * may be null if passed null.
     */
    private final ShareContentViewType viewType;
    private final T value;

    public ShareTypedValue(ShareContentViewType viewType, T value) {
        this.viewType = viewType;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public ShareContentViewType getViewType() {
        return viewType;
    }
}
