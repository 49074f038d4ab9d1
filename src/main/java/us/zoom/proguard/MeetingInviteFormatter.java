/*
 * Builds shareable invitation text one part per line with a StringBuilder, and copies the current
 * meeting's invite link to the clipboard.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.format.DateUtils;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

/**
 * The current meeting's invitation, or a scheduled meeting's, as text for sharing.
 */
public class MeetingInviteFormatter {
    /**
     * False when there is no invite link or the clipboard is unavailable.
     */
    public static boolean copyInviteLinkToClipboard(Context context) {
        String link = MeetingUtils.getInviteLink();
        // Short-circuit evaluation means copyText is never called when the link is empty or null.
        return !StringUtils.isEmptyOrNull(link) && ZmMimeTypeUtils.copyText(context, link);
    }

    /**
     * A scheduled meeting's invitation: its topic, its start (with withTime), the join link, the
     * meeting ID and its password, one to a line; empty parts are left out.
     */
    public static String formatInvitation(Context context, ScheduledMeetingItem item, boolean withTime) {
        StringBuilder text = new StringBuilder(StringUtils.safeString(item.getTopic()));
        // A start time of 0 or less adds no date line, even when withTime is true.
        if (withTime && item.getStartTime() > 0) {
            text.append('\n').append(DateUtils.formatDateTime(context, item.getStartTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        }
        if (!StringUtils.isEmptyOrNull(item.getJoinMeetingUrl())) {
            text.append('\n').append(item.getJoinMeetingUrl());
        }
        // The meeting ID line is always present, unlike the optional parts. For example, topic
        // "Sync" with no link, no password and withTime false gives "Sync", then the ID label, ":
        // " and the formatted number.
        text.append('\n').append(context.getString(R.string.zm_lbl_meeting_id)).append(": ")
                .append(StringHelper.formatMeetingNumber(item.getMeetingNo(), 0));
        if (!StringUtils.isEmptyOrNull(item.getPassword())) {
            text.append('\n').append(item.getPassword());
        }
        return text.toString();
    }
}
