/*
 * Gives Java access to native participant operations in a meeting, such as host and co-host roles,
 * hand raising, renaming, unmute permissions, expelling users and user lookups. Most methods
 * forward directly to a private native method. Lookup methods turn a native handle into a
 * ZoomQABuddy or CmmUser, with 0 meaning not found. Out-parameter calls are unwrapped through
 * BridgeErrorCodeHelper. The two static checks use the conference status from
 * ZoomMeetingSDKBridgeHelper instead of the native methods of this class.
 */
package us.zoom.internal.jni.helper;

import android.text.TextUtils;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.proguard.BridgeErrorCodeHelper;
import us.zoom.proguard.MeetingUserInfoHelper;

public class ZoomMeetingSDKParticipantHelper {

    /**
     * Volatile so the unlocked null check in getInstance sees only a completely constructed
     * helper.
     */
    private volatile static ZoomMeetingSDKParticipantHelper instance;

    /**
     * Double-checked locking creates a single helper even when several threads call this first at
     * once.
     */
    public static ZoomMeetingSDKParticipantHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKParticipantHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKParticipantHelper();
                }
            }
        }
        return instance;
    }

    private native int getBuddyCountImpl(long[] count);

    private native long getBuddyByIndexImpl(long nIndex);

    private native boolean isIgnoreThisUserImpl(long userId, boolean isViewItem);

    private native boolean isIgnoreThisUserForCommUserImpl(long userId, boolean isViewItem);

    private native int lowerHandImpl(long userId);

    private native void cleanupIgnoreUserListImpl();

    private native boolean isHostCoHostImpl(long userId);

    private native boolean isHostImpl(long userId);

    private native boolean isCoHostImpl(long userId);

    private native boolean isRaiseHandImpl(long userId);

    private native int raiseHandImpl();

    private native int lowerAllHandsImpl(boolean isPTAttendeeLower);

    private native int makeCoHostImpl(long userId);

    private native int makeHostImpl(long userId);

    private native int revokeCoHostImpl(long userId);

    private native int reclaimHostImpl();

    private native int expelUserImpl(long userId);

    private native int canReclaimHostImpl(boolean[] out);

    private native int reclaimHostByHostKeyImpl(String hostkey);

    private native int changeUserNameImpl(long userId, String name, boolean isESLUser);

    private native int canbeCohostImpl(long userId);

    private native long getBuddyByJIDImpl(String jid);

    private native int getUserIDByJIDImpl(String jid, long[] nodeId);

    private native int getUserNameByJIDImpl(String jid, StringBuilder out);

    private native int getMyJIDImpl(StringBuilder build);

    private native long getBuddyByNodeIDImpl(long nodeID);

    private native String getPersistentIdByUserIdImpl(long nodeID);

    private native int allowParticipantsToRenameImpl(boolean allow);

    private native int isParticipantsRenameAllowedImpl(boolean[] out);

    private native int askAllToUnmuteImpl();

    private native long getUserByUserIDImpl(long userId);

    private native int isParticipantsUnmuteSelfAllowedImpl(boolean[] arr);

    private native int allowParticipantsToUnmuteSelfImpl(boolean allow);

    private native int isMeetingInSlientModeImpl(boolean[] outflag);

    public int askAllToUnmute() {
        return askAllToUnmuteImpl();
    }

    public int canBeCohost(long userId) {
        return canbeCohostImpl(userId);
    }

    public int changeUserName(long userId, String name, boolean isOnPremiseUser) {
        return changeUserNameImpl(userId, name, isOnPremiseUser);
    }

    public int allowParticipantsToRename(boolean allow) {
        return allowParticipantsToRenameImpl(allow);
    }

    public int getBuddyCount(long[] count) {
        return getBuddyCountImpl(count);
    }

    public int canReclaimHost(final boolean[] out) {
        return canReclaimHostImpl(out);
    }

    /**
     * Only nIndex is passed to native code; a non-zero handle is wrapped in a new ZoomQABuddy, and
     * a zero handle gives null.
     */
    public ZoomQABuddy getBuddyByIndex(ZoomQABuddy baseObject, long nIndex) {
        long pNativeZoomQABuddy = getBuddyByIndexImpl(nIndex);
        if (pNativeZoomQABuddy == 0) {
            return null;
        }

        return new ZoomQABuddy(pNativeZoomQABuddy);
    }

    /**
     * A null or empty JID returns null before any native call; otherwise a zero handle also means
     * not found.
     */
    public ZoomQABuddy getBuddyByJID(String jid) {
        if(TextUtils.isEmpty(jid))
            return  null;

        long pNativeBuddy = getBuddyByJIDImpl(jid);
        if (pNativeBuddy == 0) {
            return null;
        }
        return new ZoomQABuddy(pNativeBuddy);
    }

    public boolean isIgnoreThisUser(long userId, boolean isViewItem) {
        return isIgnoreThisUserImpl(userId, isViewItem);
    }

    public int expelUser(long userId) {
        return expelUserImpl(userId);
    }

    public int allowParticipantsToUnmuteSelf(boolean allow) {
        return allowParticipantsToUnmuteSelfImpl(allow);
    }

    public int isMeetingInSilentMode(final boolean[] outflag) {
        return isMeetingInSlientModeImpl(outflag);
    }

    /**
     * Returns 0 both for an empty JID and for any failure code, so 0 is the single "not resolved"
     * value.
     */
    public long getUserIdByJID(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return 0;
        }
        long[] result = new long[1];
        int err = getUserIDByJIDImpl(jid, result);
        if (BridgeErrorCodeHelper.isSuccess(err)) {
            return result[0];
        }
        return 0;
    }

    /**
     * Returns false unless canShowFeature(false) allows it and the bridge has a conference status;
     * only then does the status decide whether the user is in the meeting.
     */
    public static boolean isUserInMeeting(long userId) {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        }
        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (confStatus == null) {
            return false;
        }
        return confStatus.isUserInMeeting(userId);
    }

    public void cleanupIgnoreUserList() {
        cleanupIgnoreUserListImpl();
    }

    public boolean isIgnoreThisUserForCommUser(long userId, boolean isViewItem) {
        return isIgnoreThisUserForCommUserImpl(userId, isViewItem);
    }

    public int lowerAllHands(boolean isPTAttendeeLower) {
        return lowerAllHandsImpl(isPTAttendeeLower);
    }

    public int isParticipantsRenameAllowed(boolean[] out) {
        return isParticipantsRenameAllowedImpl(out);
    }

    /**
     * A zero handle means no buddy for this node ID and gives null; each other call wraps the
     * handle in a new object.
     */
    public ZoomQABuddy getBuddyByNodeID(long nodeID) {
        long pBuddy = getBuddyByNodeIDImpl(nodeID);
        if (pBuddy == 0) {
            return null;
        }
        return new ZoomQABuddy(pBuddy);
    }

    /**
     * Returns null on failure, whereas getMyJID below returns an empty string on failure, so
     * callers need different checks for the two.
     */
    public String getUserNameByJID(String jid) {
        StringBuilder builder = new StringBuilder();
        int code = getUserNameByJIDImpl(jid, builder);
        return BridgeErrorCodeHelper.isSuccess(code) ? builder.toString() : null;
    }

    public int reclaimHostByHostKey(String hostKey) {
        return reclaimHostByHostKeyImpl(hostKey);
    }

    /**
     * Any failure code gives an empty string, never null.
     */
    public String getMyJID() {
        StringBuilder builder = new StringBuilder();
        int code = getMyJIDImpl(builder);
        return BridgeErrorCodeHelper.isSuccess(code) ? builder.toString() : "";
    }

    public String getPersistentIdByUserId(long nodeID) {
        return getPersistentIdByUserIdImpl(nodeID);
    }

    /**
     * Wraps a non-zero native user handle in a new CmmUser; 0 means no such user and gives null.
     */
    public CmmUser getUserByUserID(long userID) {
        long user = getUserByUserIDImpl(userID);
        if (user == 0) {
            return null;
        }
        return new CmmUser(user);
    }

    /**
     * The native status code is ignored; the array starts as false, so the result is false unless
     * the native side writes true into it.
     */
    public boolean isParticipantsUnmuteSelfAllowed() {
        boolean arr[] = new boolean[1];
        isParticipantsUnmuteSelfAllowedImpl(arr);
        return arr[0];
    }

    public int raiseHand() {
        return raiseHandImpl();
    }

    public boolean isCoHost(long userId) {
        return isCoHostImpl(userId);
    }

    public int reclaimHost() {
        return reclaimHostImpl();
    }

    public boolean isHost(long userId) {
        return isHostImpl(userId);
    }

    public boolean isHostCoHost(long userId) {
        return isHostCoHostImpl(userId);
    }

    public boolean isRaiseHand(long userId) {
        return isRaiseHandImpl(userId);
    }

    public int lowerHand(long userId) {
        return lowerHandImpl(userId);
    }

    public int makeCoHost(long userId) {
        return makeCoHostImpl(userId);
    }

    public int makeHost(long userId) {
        return makeHostImpl(userId);
    }

    public int revokeCoHost(long userId) {
        return revokeCoHostImpl(userId);
    }

    private native boolean canManageWaitingRoomImpl(long userId);

    public boolean canManageWaitingRoom(long userId) {
        return canManageWaitingRoomImpl(userId);
    }

    /**
     * False when no conference status is available, so it can be called before a meeting exists
     * without a null check.
     */
    public static boolean isMyself(long userId) {
        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        return confStatus != null && confStatus.isMyself(userId);
    }
}
