/*
 * Indexed list of meeting users: read the count, then fetch by position.
 */
package us.zoom.sdk;

public interface InMeetingUserList {
    int getUserCount();
    InMeetingUserInfo getUserInfoByIndex(int index);
}

