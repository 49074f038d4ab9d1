package us.zoom.proguard;

/**
 * Whether video in the share thumbnail is held back; while it is, the big-share layout shows no
 * thumbnail video.
 */
public final class ThumbnailVideoState {
    /**
     * Volatile so that a read on any thread sees the latest write.
     */
    private static volatile boolean suppressed = false;

    private ThumbnailVideoState() {
    }

    public static boolean isSuppressed() {
        return suppressed;
    }
}
