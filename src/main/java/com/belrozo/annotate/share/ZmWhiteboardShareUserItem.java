package com.belrozo.annotate.share;

/** One user a whiteboard is shared with, as its avatar list shows them. */
public class ZmWhiteboardShareUserItem {
    private final String userId;
    private final String userName;
    private final String showAvatarPath;

    /**
     * Values are stored as given and never change; no null check is made.
     */
    public ZmWhiteboardShareUserItem(String userId, String userName, String showAvatarPath) {
        this.userId = userId;
        this.userName = userName;
        this.showAvatarPath = showAvatarPath;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getShowAvatarPath() {
        return showAvatarPath;
    }
}
