package us.zoom.proguard;

import android.content.Context;

import us.zoom.libtools.utils.ZmMimeTypeUtils;

/**
 * The current meeting's invitation as text for sharing.
 */
public class MeetingInviteFormatter {
    /**
     * False when there is no invite link or the clipboard is unavailable.
     */
    public static boolean copyInviteLinkToClipboard(Context context) {
        String link = MeetingUtils.getInviteLink();
        return !StringUtils3.isEmptyOrNull(link) && ZmMimeTypeUtils.copyText(context, link);
    }
}
