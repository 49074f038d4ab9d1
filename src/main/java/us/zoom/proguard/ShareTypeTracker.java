package us.zoom.proguard;

import com.belrozo.videobox.conference.model.data.ShareOptionType;

import us.zoom.core.helper.ZMLog;

/**
 * Records the share type the user picked in the share menu.
 */
public class ShareTypeTracker {
    private static final String TAG = "ShareTypeTracker";

    public static void recordShareType(ShareOptionType type) {
        // Only logs the choice; nothing is stored.
        ZMLog.i(TAG, "recordShareType type=%s", type);
    }
}
