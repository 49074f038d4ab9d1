/*
 * Keeps the registered UI proxies in one list, in registration order, and finds them by type. The
 * share, thumbnail and render getters all use find, which returns the first proxy of the asked
 * type. getVideoUnit has its own loop so that the share unit is excluded. removeAllUIProxies
 * empties the list, after which every getter returns null until proxies are added again.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/**
 * The UI proxies the share screen registers: the share unit, the active video unit, the thumbnail
 * unit and the render unit; each getter returns the first registered proxy of its kind, or null.
 */
public class ShareUnitHolder {
    private final List<Object> proxies = new ArrayList<>();

    public void addUIProxy(Object proxy) {
        // Null and already-registered proxies are ignored, so each proxy keeps the position of its
        // first registration.
        if (proxy != null && !proxies.contains(proxy)) {
            proxies.add(proxy);
        }
    }

    public void removeAllUIProxies() {
        proxies.clear();
    }

    private <T> T find(Class<T> type) {
        for (Object proxy : proxies) {
            if (type.isInstance(proxy)) {
                // The first match wins, so when two proxies implement the same type the earlier
                // one is returned.
                return type.cast(proxy);
            }
        }
        return null;
    }

    public ZmVirtualBackgroundView getShareUnit() {
        return find(ZmVirtualBackgroundView.class);
    }

    /**
     * The video unit is a view callback that is not the share unit.
     */
    public ViewCallback getVideoUnit() {
        for (Object proxy : proxies) {
            // A ZmVirtualBackgroundView that is also a ViewCallback is skipped here, so one object
            // is never returned as both the share unit and the video unit.
            if (proxy instanceof ViewCallback && !(proxy instanceof ZmVirtualBackgroundView)) {
                return (ViewCallback) proxy;
            }
        }
        return null;
    }

    public ShareThumbnailUnit getThumbnailUnit() {
        return find(ShareThumbnailUnit.class);
    }

    public RenderUnitCallback getRenderUnit() {
        return find(RenderUnitCallback.class);
    }
}
