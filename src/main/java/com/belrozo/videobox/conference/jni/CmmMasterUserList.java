/*
 * Wraps the native master list of meeting users behind AbstractMeetingUserList, constructed with
 * the value 2. Single-user lookups (host, self, peer, by index, by key, and left users) turn the
 * native handle into a new CmmUser, or into null for 0. Methods that return lists hand back the
 * List built in native code directly. initialize and unInitialize forward to native setup and
 * teardown, and nothing here enforces their order against the other calls.
 */
package com.belrozo.videobox.conference.jni;

import com.belrozo.videobox.confapp.CmmUser;
import java.util.List;
import us.zoom.proguard.AbstractMeetingUserList;

public class CmmMasterUserList extends AbstractMeetingUserList {
    private native long getHostUserImpl(long nativeHandle);
    private native long getLeftUserByIdImpl(long nativeHandle, long userId);
    private native long getLeftUserByUniqueUserIdImpl(long nativeHandle, long uniqueUserId);
    private native List<CmmUser> getLeftUsersImpl(long nativeHandle);
    private native long getMyselfImpl(long nativeHandle);
    private native List<CmmUser> getNoAudioClientUsersImpl(long nativeHandle);
    private native List<CmmUser> getNoAudioClientUsersImpl(long nativeHandle, boolean cmrUniqueUserId);
    private native long getPeerUserImpl(long nativeHandle, boolean bIsCmrUniqueUserID, boolean bIsBOFollowTo);
    private native List<CmmUser> getPureCallInUsersImpl(long nativeHandle, boolean cmrUniqueUserId);
    private native int getRaiseHandCountImpl(long nativeHandle);
    private native int getSilentModeUserCountImpl(long nativeHandle);
    private native long getUserAtImpl(long nativeHandle, int index);
    private native long getUserByGuidImpl(long nativeHandle, String guid);
    private native long getUserByIdImpl(long nativeHandle, long id);
    private native long getUserByUniqueJoinIndexImpl(long nativeHandle, long uniqueJoinIndex);
    private native long getUserByUniqueUserIdImpl(long nativeHandle, long uniqueUserId);
    private native long getUserByUserIdImpl(long nativeHandle, String userId);
    private native int getUserCountImpl(long nativeHandle);
    private native boolean hasNoAudioClientUserImpl(long nativeHandle);
    private native boolean hasNoAudioClientUserImpl(long nativeHandle, boolean cmrUniqueUserId);
    private native boolean hasPureCallInUserImpl(long nativeHandle);
    private native boolean hasPureCallInUserImpl(long nativeHandle, boolean cmrUniqueUserId);
    private native boolean hasSpeechToBoUserInMeetingImpl(long nativeHandle);

    private native void initializeImpl(long nativeHandle);
    private native void unInitializeImpl(long nativeHandle);

    /**
     * Final, so one list object always refers to the same native handle, which every native method
     * receives first.
     */
    private final long mNativeHandle;

    /**
     * The value 2 goes to the base constructor; AbstractMeetingUserList defines what it means.
     */
    public CmmMasterUserList(long nativeHandle) {
        super(2);
        mNativeHandle = nativeHandle;
    }

    /**
     * Forwards to native setup with no guard, so calling it twice calls native code twice.
     */
    public void initialize() {
        initializeImpl(mNativeHandle);
    }

    public void unInitialize() {
        unInitializeImpl(mNativeHandle);
    }

    public CmmUser getHostUser() {
        long handle = getHostUserImpl(mNativeHandle);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * Left users are searched through their own native calls, separate from getUserById; both map
     * a 0 handle to null.
     */
    public CmmUser getLeftUserById(long userId) {
        long handle = getLeftUserByIdImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getLeftUserByUniqueUserId(long uniqueUserId) {
        long handle = getLeftUserByUniqueUserIdImpl(mNativeHandle, uniqueUserId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * Returns the native-built list as it is, with no null check or copy here;
     * getNoAudioClientUsers and getPureCallInUsers do the same.
     */
    public List<CmmUser> getLeftUsers() {
        return getLeftUsersImpl(mNativeHandle);
    }

    public CmmUser getMyself() {
        long handle = getMyselfImpl(mNativeHandle);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * The no-argument overload calls its own native method rather than the boolean form with a
     * default value.
     */
    public List<CmmUser> getNoAudioClientUsers() {
        return getNoAudioClientUsersImpl(mNativeHandle);
    }

    public List<CmmUser> getNoAudioClientUsers(boolean cmrUniqueUserId) {
        return getNoAudioClientUsersImpl(mNativeHandle, cmrUniqueUserId);
    }

    /**
     * Both flags go unchanged to native code, which picks the peer; a 0 handle yields null.
     */
    public CmmUser getPeerUser(boolean bIsCmrUniqueUserID, boolean bIsBOFollowTo) {
        long handle = getPeerUserImpl(mNativeHandle, bIsCmrUniqueUserID, bIsBOFollowTo);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public List<CmmUser> getPureCallInUsers(boolean cmrUniqueUserId) {
        return getPureCallInUsersImpl(mNativeHandle, cmrUniqueUserId);
    }

    public int getRaiseHandCount() {
        return getRaiseHandCountImpl(mNativeHandle);
    }

    public int getSilentModeUserCount() {
        return getSilentModeUserCountImpl(mNativeHandle);
    }

    /**
     * Pairs with getUserCount for iteration: for i from 0 to getUserCount()-1, call getUserAt(i)
     * and expect null wherever native returns 0.
     */
    public CmmUser getUserAt(int index) {
        long handle = getUserAtImpl(mNativeHandle, index);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * Each keyed lookup from here on (GUID, numeric ID, unique join index, unique user ID, string
     * user ID) reaches its own native method.
     */
    public CmmUser getUserByGuid(String guid) {
        long handle = getUserByGuidImpl(mNativeHandle, guid);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserById(long id) {
        long handle = getUserByIdImpl(mNativeHandle, id);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByUniqueJoinIndex(long uniqueJoinIndex) {
        long handle = getUserByUniqueJoinIndexImpl(mNativeHandle, uniqueJoinIndex);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByUniqueUserId(long uniqueUserId) {
        long handle = getUserByUniqueUserIdImpl(mNativeHandle, uniqueUserId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * Takes a String user ID, unlike getUserById's long, and reaches a different native method.
     */
    public CmmUser getUserByUserId(String userId) {
        long handle = getUserByUserIdImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getUserCount() {
        return getUserCountImpl(mNativeHandle);
    }

    /**
     * Each boolean check is its own native call, not worked out from the list getters, so reading
     * a flag and then a list gives two separate reads.
     */
    public boolean hasNoAudioClientUser() {
        return hasNoAudioClientUserImpl(mNativeHandle);
    }

    public boolean hasNoAudioClientUser(boolean cmrUniqueUserId) {
        return hasNoAudioClientUserImpl(mNativeHandle, cmrUniqueUserId);
    }

    public boolean hasPureCallInUser() {
        return hasPureCallInUserImpl(mNativeHandle);
    }

    public boolean hasPureCallInUser(boolean cmrUniqueUserId) {
        return hasPureCallInUserImpl(mNativeHandle, cmrUniqueUserId);
    }

    public boolean hasSpeechToBoUserInMeeting() {
        return hasSpeechToBoUserInMeetingImpl(mNativeHandle);
    }
}
