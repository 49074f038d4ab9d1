package com.belrozo.videobox.confapp.meeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * A participant offered as the new host when the host leaves, and whether it is the one picked.
 */
public class SelectHostItem {
    @NonNull
    private final CmmUser mUser;
    private final long mUserId;
    private final String mScreenName;
    private boolean mSelect;

    public SelectHostItem(@NonNull CmmUser user) {
        mUser = user;
        mUserId = user.getNodeId();
        mScreenName = user.getScreenName();
    }

    @NonNull
    public CmmUser getCmmUser() {
        return mUser;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }
}
