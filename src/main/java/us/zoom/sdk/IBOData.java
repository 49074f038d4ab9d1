/*
 * Queries breakout rooms and their users by string id, and sets the listener for data events.
 */
package us.zoom.sdk;

import java.util.List;

public interface IBOData {
    IBOMeeting getBOMeetingByID(String boID);
    List<String> getBOMeetingIDList();
    boolean isBOUserMyself(String boUserID);
    String getBOUserName(String boUserID);
    BOCtrlUserStatus getBOUserStatus(String boUserID);
    String getCurrentBoName();
    List<String> getUnassginedUserList();
    void setEvent(IBODataEvent event);
}

