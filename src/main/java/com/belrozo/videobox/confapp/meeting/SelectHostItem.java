package com.belrozo.videobox.confapp.meeting;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.view.BaseUserItem;

/**
 * A user the leaving host can hand the host role to, and whether it is the one picked.
 */
public class SelectHostItem extends BaseUserItem {
    /**
     * Each item keeps its own flag. Nothing here clears the others, so keeping a single pick is up
     * to the caller.
     */
    private boolean select;

    public SelectHostItem(@NonNull CmmUser cmmUser) {
        super(cmmUser);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
