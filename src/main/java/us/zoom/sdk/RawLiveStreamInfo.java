/*
 * Pairs a user id with a broadcast URL, both fixed at construction and read through getters.
 */
package us.zoom.sdk;

/**
 * A user's raw live stream.
 */
public class RawLiveStreamInfo {
    private final long userId;
    /**
     * The URL is stored as given; no checks happen here.
     */
    private final String broadcastUrl;

    public RawLiveStreamInfo(long userId, String broadcastUrl) {
        this.userId = userId;
        this.broadcastUrl = broadcastUrl;
    }

    public long getUserId() {
        return userId;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }
}
