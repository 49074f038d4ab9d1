package us.zoom.proguard;

import java.util.List;

/**
 * What MeetingUIProxyMgr asks of the meeting UI.
 */
public interface MeetingUIChecker {
    boolean isInMainMeetingUI();

    /**
     * Gets the deleted, new and updated entries of the master conference's user list.
     */
    boolean onMasterConfUserListUpdated(List<String> deletedList, List<String> newList, List<String> updatedList);

    boolean isSDKMode();
}
