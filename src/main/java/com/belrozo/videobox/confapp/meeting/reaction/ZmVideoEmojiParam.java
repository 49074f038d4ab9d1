package com.belrozo.videobox.confapp.meeting.reaction;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

/** The emoji reaction a user's video or list row shows: the emoji text, empty for none. */
public class ZmVideoEmojiParam {
    @Nullable
    private final String emoji;

    public ZmVideoEmojiParam(@Nullable CmmUser user) {
        // The emoji is read once here, so a later change needs a new param. A null user gives a
        // null emoji.
        emoji = user == null ? null : user.getEmojiReactionContent();
    }

    @Nullable
    public String getEmoji() {
        return emoji;
    }
}
