package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.ZoomGroup;

/** One group (a channel or group chat) of the recent-session picker: its id and name. */
public class MMSelectGroupsListItem extends MMBuddyItem {
    private final String groupId;
    private final String groupName;

    /**
     * Id and name are read once here; the row does not follow later changes to the group.
     */
    public MMSelectGroupsListItem(ZoomGroup group) {
        this.groupId = group.getGroupID();
        this.groupName = group.getGroupName();
    }

    @Override
    public String getItemId() {
        return groupId;
    }

    @Override
    public String getScreenName() {
        return groupName;
    }
}
