/*
 * Holds one conflicting meeting for the join shortcut as an immutable, serializable value. It
 * carries the start time, a title and the scheduled meeting, all set once in the constructor.
 */
package com.belrozo.videobox.fragment.shortcutAssist;

import androidx.annotation.NonNull;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.io.Serializable;

/** One of the meetings a join shortcut could mean: its start time, title and the meeting. */
public class ZmJoinMeetingShortcutConflictItem implements Serializable {
    private final long mTime;
    private final String mTitle;
    /**
     * The meeting is required; the title may be null.
     */
    @NonNull
    private final ScheduledMeetingItem mScheduledMeetingItem;

    public ZmJoinMeetingShortcutConflictItem(long time, String title, @NonNull ScheduledMeetingItem item) {
        mTime = time;
        mTitle = title;
        mScheduledMeetingItem = item;
    }

    public long getTime() {
        return mTime;
    }

    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public ScheduledMeetingItem getScheduledMeetingItem() {
        return mScheduledMeetingItem;
    }
}
