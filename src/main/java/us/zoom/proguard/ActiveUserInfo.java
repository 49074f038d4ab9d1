/*
 * Tracks two user ids per share view group id, the active speaker and the active user, each kept
 * in its own SparseLongArray. The setters log the whole state before and after each write. The
 * getters return 0 for a group that was never set. The two static diff methods compare an old and
 * a new snapshot for one group and return the old user id wrapped in a ShareSourceInfo when it
 * changed, or null when it did not.
 */
package us.zoom.proguard;

import android.util.SparseLongArray;

import us.zoom.core.helper.ZMLog;

public class ActiveUserInfo {
    private static final String TAG = "ZmActiveUserInfo";

    private SparseLongArray activeSpeakerUsers = new SparseLongArray();

    private SparseLongArray activeUsers = new SparseLongArray();

    /**
     * Unset groups read as 0, so an old value of 5 against an unset new entry counts as a change
     * and yields ShareSourceInfo(group, 5), while two unset entries yield null.
     */
    public static ShareSourceInfo diffActiveSpeaker(int shareViewGroupId, ActiveUserInfo oldActiveUserInfo,
                                                    ActiveUserInfo newActiveUserInfo) {
        long oldActiveUser = oldActiveUserInfo.getActiveSpeakerUser(shareViewGroupId);
        long newActiveUser = newActiveUserInfo.getActiveSpeakerUser(shareViewGroupId);
        if (oldActiveUser != newActiveUser) {
            return new ShareSourceInfo(shareViewGroupId, oldActiveUser);
        }
        return null;
    }

    public static ShareSourceInfo diffActiveUser(int shareViewGroupId, ActiveUserInfo oldActiveUserInfo,
            ActiveUserInfo newActiveUserInfo) {

        long oldActiveUser = oldActiveUserInfo.getActiveUser(shareViewGroupId);
        long newActiveUser = newActiveUserInfo.getActiveUser(shareViewGroupId);
        if (oldActiveUser != newActiveUser) {
            return new ShareSourceInfo(shareViewGroupId, oldActiveUser);
        }
        return null;
    }

    public long getActiveSpeakerUser(int shareViewGroupId) {
        return activeSpeakerUsers.get(shareViewGroupId, 0);
    }

    /**
     * Empties both maps, so every getter returns 0 until that group is set again.
     */
    public void clear() {
        activeSpeakerUsers.clear();
        activeUsers.clear();
    }

    public void setActiveSpeakerUser(int shareViewGroupId, long userId) {
        ZMLog.d(TAG, "setActiveSpeakerUser before activeUserInfo=%s", toString());
        activeSpeakerUsers.put(shareViewGroupId, userId);
        ZMLog.d(TAG, "setActiveSpeakerUser after activeUserInfo=%s", toString());
    }

    public long getActiveUser(int shareViewGroupId) {
        return activeUsers.get(shareViewGroupId, 0);
    }

    public void setActiveUser(int shareViewGroupId, long userId) {
        ZMLog.d(TAG, "setActiveUser before activeUserInfo=%s", toString());

        activeUsers.put(shareViewGroupId, userId);

        ZMLog.d(TAG, "setActiveUser after activeUserInfo=%s", toString());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ZmActiveUserInfo{");
        sb.append("mActiveSpeakerUsers=").append(activeSpeakerUsers.toString());
        sb.append(", mActiveUsers=").append(activeUsers.toString());
        sb.append('}');
        return sb.toString();
    }
}
