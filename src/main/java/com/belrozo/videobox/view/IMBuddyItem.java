package com.belrozo.videobox.view;

/**
 * A contact row of the chat buddy list: the key it sorts by (sort key, else e-mail), its unread
 * messages, presence, and whether it is a pending or not-yet-friend contact.
 */
public class IMBuddyItem {
    /**
     * The fields are public and unchecked; any may stay at its default of null, 0 or false.
     */
    public String sortKey;
    public String email;
    public int unreadMessageCount;
    public int presence;
    public boolean isPending;
    public boolean isNoneFriend;
}
