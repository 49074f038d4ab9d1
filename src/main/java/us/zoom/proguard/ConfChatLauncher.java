package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.ConfChatAttendeeItem;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Opens the meeting chat of a normal (non-webinar) meeting, addressed to a user or to a chosen
 * target (none: the default target).
 */
public class ConfChatLauncher {

    /**
     * Opens the chat as its own activity; requestCode comes back with its result.
     */
    public static void show(ZMActivity activity, int requestCode, long userId) {
        NormalConfChatFragment.showAsActivity(activity, requestCode, userId);
    }

    /**
     * A null item opens the chat with the default target.
     */
    public static void show(ZMActivity activity, int requestCode, @Nullable ConfChatAttendeeItem item) {
        NormalConfChatFragment.showItemAsActivity(activity, requestCode, item);
    }
}
