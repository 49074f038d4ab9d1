/*
 * Keeps a conference participant's identity as copied from a CmmUser at construction: screen name,
 * node id, pronouns, GUID and a user key. The key is the conference user ID joined to the device
 * ID, and isSameUser compares against it. With a null CmmUser only the audio state object is
 * created, and every other field keeps its Java default.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

public abstract class AbstractConfUser {
    private boolean hidden = false;
    private String screenName;
    private long nodeId;
    private String userKey;
    @Nullable
    private String userGuid;

    public String pronouns = "";
    private UserAudioState statusInfo;

    public AbstractConfUser(CmmUser userInfo) {
        statusInfo = new UserAudioState();
        if (userInfo == null) {
            return;
        }

        screenName = userInfo.getScreenName();
        nodeId = userInfo.getNodeId();
        // isSameUser rebuilds the key with this same concatenation, so both places must change
        // together.
        userKey = userInfo.getConfUserID() + userInfo.getUserDeviceId();
        pronouns = userInfo.getPronouns();
        userGuid = userInfo.getUserGUID();
    }

    public UserAudioState getStatusInfo() {
        return statusInfo;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getUserKey() {
        // Returns an empty string rather than null, so callers can call equals or isEmpty on it
        // directly.
        return StringUtils.nullToEmpty(userKey);
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getName() {
        return screenName;
    }

    @Nullable
    public String getGuid() {
        return userGuid;
    }

    @Nullable
    public String getUserGuid() {
        return userGuid;
    }

    /**
     * Builds the other user's key the same way as the constructor does. An empty key is never
     * treated as a match.
     */
    public boolean isSameUser(CmmUser user) {
        String key = user.getConfUserID() + user.getUserDeviceId();
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        return key.equals(getUserKey());
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getPronouns() {
        return pronouns;
    }

    public void setPronouns(String pronouns) {
        this.pronouns = pronouns;
    }

}
