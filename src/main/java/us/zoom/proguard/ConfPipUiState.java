/*
 * Holds one event's picture-in-picture state in a mutable object. The constructor fixes the
 * conference instance and the event type, and setters fill in the other fields while the event is
 * handled. Any field left unset stays null or false.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

import java.util.List;

/**
 * What the picture-in-picture window shows after a user event of one conference instance: the
 * users concerned, the name to show, the view mode and the flags the event raised.
 */
public class ConfPipUiState {
    private final int confInstType;
    private final int eventType;
    /**
     * Null until setUserIds is called. The list is kept by reference, so later changes the caller
     * makes to it show through here.
     */
    private List<Long> userIds;
    private String screenName;
    private ZmConfViewMode viewMode;
    private boolean hasUnencryptedUser;
    private boolean silentModeFlag;
    private boolean usersJoined;
    private boolean authStatusFlag;

    public ConfPipUiState(int confInstType, int eventType) {
        this.confInstType = confInstType;
        this.eventType = eventType;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setViewMode(ZmConfViewMode viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Returns the flag last set by setHasUnencryptedUser, or false if it was never set.
     */
    public boolean hasUnencryptedUser() {
        return hasUnencryptedUser;
    }

    public void setHasUnencryptedUser(boolean hasUnencryptedUser) {
        this.hasUnencryptedUser = hasUnencryptedUser;
    }

    public void setSilentModeFlag(boolean silentModeFlag) {
        this.silentModeFlag = silentModeFlag;
    }

    public void setUsersJoined(boolean usersJoined) {
        this.usersJoined = usersJoined;
    }

    public void setAuthStatusFlag(boolean authStatusFlag) {
        this.authStatusFlag = authStatusFlag;
    }
}
