package com.belrozo.videobox.view;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

/** A row of the participant list: the user (by id, and the user itself while known). */
public class ConfPListItem {
    public long userId;
    @Nullable
    public CmmUser user;

    public ConfPListItem(CmmUser user) {
        this.user = user;
        // user must be non-null here; userId stays set even after user is later cleared.
        this.userId = user.getNodeId();
    }

    /** The user a stream row belongs under (0 for a user's own row). */
    public long getParentId() {
        return user == null ? 0 : user.getParentUserId();
    }
}
