/*
 * An immutable set of six resource ids for the notification, set once by the constructor; each
 * getter returns one as given.
 */
package us.zoom.sdk;

/**
 * Resource ids of the in-meeting notification; 0 keeps the built-in one.
 */
public class CustomizedNotificationData {
    private final int contentTitleId;
    private final int contentTextId;
    private final int smallIconId;
    /**
     * The name is used as it stands; this id sits next to smallIconId as a separate small-icon
     * value.
     */
    private final int smallIconForLorLaterId;
    private final int bgColorId;
    private final int largeIconId;

    /**
     * The argument order is title, text, small icon, second small icon, background colour, large
     * icon; swapping two ids of the same int type compiles without error.
     */
    public CustomizedNotificationData(int contentTitleId, int contentTextId, int smallIconId,
            int smallIconForLorLaterId, int bgColorId, int largeIconId) {
        this.contentTitleId = contentTitleId;
        this.contentTextId = contentTextId;
        this.smallIconId = smallIconId;
        this.smallIconForLorLaterId = smallIconForLorLaterId;
        this.bgColorId = bgColorId;
        this.largeIconId = largeIconId;
    }

    public int getContentTitleId() {
        return contentTitleId;
    }

    public int getContentTextId() {
        return contentTextId;
    }

    public int getSmallIconId() {
        return smallIconId;
    }

    public int getSmallIconForLorLaterId() {
        return smallIconForLorLaterId;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    public int getLargeIconId() {
        return largeIconId;
    }
}
