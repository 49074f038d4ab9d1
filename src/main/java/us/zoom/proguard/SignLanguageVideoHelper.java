package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;

/**
 * Refreshes the sign language interpreters' videos: the gallery's cached users are read from the
 * engine again, so the interpreters of the chosen sign language show as they are now.
 */
public final class SignLanguageVideoHelper {

    /**
     * Only static helpers, so it is never instantiated.
     */
    private SignLanguageVideoHelper() {
    }

    /** For my current meeting instance. */
    public static void refresh(boolean forceRefresh) {
        // The instance type is read once, so the node id and the refresh both refer to the same
        // meeting instance.
        int confInstType = ConfInstTypeKt.getConfInstType();
        refresh(confInstType, MeetingUtils.getMyNodeId(confInstType), forceRefresh);
    }

    /**
     * For the meeting instance of the user nodeId (myself): the interpreters of my sign language
     * are read from the engine now when forceRefresh is true, else on the gallery's next read.
     */
    public static void refresh(int confInstType, long nodeId, boolean forceRefresh) {
        ZmGalleryDataCache cache = ZmGalleryDataCache.getInstance();
        if (forceRefresh) {
            cache.getSLInterpreters(confInstType, ConfDataHelper.getInstance().getSignlanguageId(), true);
        } else {
            // Only marks the gallery data as changed for this instance; nothing is read from the
            // engine here.
            cache.onGalleryDataChanged(confInstType);
        }
    }
}
