/*
 * Holds references to three UI components: an active video component, a thumbnail component and a
 * secondary component. Other code can register, look up and drop them in one place.
 * getPrimaryScene and getSecondaryScene return the same objects as getActiveVideoUI and
 * getSecondaryUI, and clear resets all three to null.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

public class UserVideoUIProxy {
    private static final String TAG = "ZmUserVideoUIProxy";
    private UserThumbnailUI thumbnailUI;
    private ReviewableComponent activeVideoUI;
    private VideoRotationListener secondaryUI;

    /**
     * Returns null when no active video component is set, and otherwise that component's getState
     * result.
     */
    public ShareSourceInfo getActiveVideoItem() {
        return activeVideoUI == null ? null : activeVideoUI.getState();
    }

    public void setActiveVideoUI(ReviewableComponent userActiveVideoUI) {
        ZMLog.d(TAG, "setmUserActiveVideoUI userActiveVideoUI=" + userActiveVideoUI);
        this.activeVideoUI = userActiveVideoUI;
    }

    public void setSecondaryUI(VideoRotationListener userSecondaryUI) {
        this.secondaryUI = userSecondaryUI;
    }

    public void setThumbnailUI(UserThumbnailUI userThumbnailUI) {
        ZMLog.d(TAG, "setmUserThumbnailUI userThumbnailUI=" + userThumbnailUI);
        this.thumbnailUI = userThumbnailUI;
    }

    public VideoRotationListener getSecondaryUI() {
        return secondaryUI;
    }

    public ReviewableComponent getActiveVideoUI() {
        return activeVideoUI;
    }

    public ReviewableComponent getPrimaryScene() {
        return activeVideoUI;
    }

    public VideoRotationListener getSecondaryScene() {
        return secondaryUI;
    }

    public UserThumbnailUI getThumbnailUI() {
        return thumbnailUI;
    }

    public void clear() {
        activeVideoUI = null;
        thumbnailUI = null;
        secondaryUI = null;
    }
}
