/*
 * Declares the share view's thumbnail unit, which is shown or hidden and pointed at one user's
 * video or share.
 */
package us.zoom.proguard;

/**
 * The thumbnail unit of the share view: shows one user's video or share, or hides.
 */
public interface ShareThumbnailUnit {
    void setVisible(boolean visible);

    /**
     * Identifies the user by conf instance type and id; isShowShare chooses that user's share
     * instead of their video.
     */
    void setUser(int confInstType, long userId, boolean isShowShare);
}
