package us.zoom.confapp;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a native user-list handle; every query passes that handle to a native method and wraps
 * each returned nonzero user handle in a new CmmUser.
 */
public class SDKCmmUserList {
    /**
     * Zero until the constructor sets it; the value is passed unchanged to every native call and
     * never reassigned afterwards.
     */
    private long handle = 0;
    public SDKCmmUserList(long handle) {
        this.handle = handle;
    }

    private native long getHostUserImpl(long handle);
    /**
     * get current host user
     * @return the host user, or null if there is none
     */
    public CmmUser getHostUser(){
        long userObj = getHostUserImpl(handle);
        // A native result of 0 means no user, so the method returns null rather than a CmmUser
        // around an empty handle.
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long getLeftUserByIdImpl(long handle, long userid);
    /**
     * get left user by id
     * @param userid the id of user
     * @return left user the specified by id
     */
    public CmmUser getLeftUserById(long userid) {
        long userObj = getLeftUserByIdImpl(handle, userid);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long getLeftUserByIndexImpl(long handle, int index);
    /**
     * get left user by index
     * @param index the index of user
     * @return left user at the specified index
     */
    public CmmUser getLeftUserByIndex(int index) {
        // Unlike the other single-user lookups, there is no zero check here, so an index with no
        // user still yields a CmmUser wrapping handle 0 rather than null.
        long userObj = getLeftUserByIndexImpl(handle, index);
        return new CmmUser(userObj);
    }

    private native long getLeftUserByUniqueUserIdImpl(long handle, long uniqueUserId);
    /**
     * get the left user in the meeting by uniqueUserId.
     * @param uniqueUserId unique id of user
     * @return the left user object. null if the user is not found.
     */
    public CmmUser getLeftUserByUniqueUserId(long uniqueUserId) {
        long userObj = getLeftUserByUniqueUserIdImpl(handle, uniqueUserId);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long[] getLeftUsersImpl(long handle);
    /**
     * get left users of my meeting
     * @return left user list of our current meeting
     */
    public List<CmmUser> getLeftUsers(){
        // Each array element becomes its own CmmUser in array order; an empty array yields an
        // empty list, and elements are added without a zero check.
        long[] userObjs = getLeftUsersImpl(handle);
        List<CmmUser> users = new ArrayList<CmmUser>();
        for(int i = 0; i < userObjs.length; i++){
            users.add(new CmmUser(userObjs[i]));
        }
        return users;
    }

    private native long getMyselfImpl(long handle);
    /**
     * get my own user object
     * @return CmmUser object of yourself in the current meeting
     */
    public CmmUser getMyself() {
        long userObj = getMyselfImpl(handle);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long[] getNoAudioClientUsersImpl(long handle, boolean includeCallin);
    /**
     * get no audio clients
     * @return no audio client list
     */
    public List<CmmUser> getNoAudioClientUsers(boolean includeCallin) {
        // The includeCallin flag is forwarded as given; a fresh list is built on every call.
        long[] userObjs = getNoAudioClientUsersImpl(handle, includeCallin);
        List<CmmUser> users = new ArrayList<CmmUser>();
        for(int i = 0; i < userObjs.length; i++){
            users.add(new CmmUser(userObjs[i]));
        }
        return users;
    }

    private native long getPeerUserImpl(long handle, boolean hasPeerUser, boolean needIncludeVideo);
    /**
     * Get the peer user.
     * @return the peer user, or null if there is none
     */
    public CmmUser getPeerUser(boolean hasPeerUser, boolean needIncludeVideo) {
        // Both flags are passed straight to the native call; null is returned when it reports no
        // peer user.
        long userObj = getPeerUserImpl(handle, hasPeerUser, needIncludeVideo);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long[] getPureCallInUsersImpl(long handle, boolean includeCallin);
    /**
     * get all pure call-in users
     * @return pure call-in users list
     */
    public List<CmmUser> getPureCallInUsers(boolean includeCallin) {
        // Same conversion as the other list getters: one CmmUser per returned handle, in the
        // native order.
        long[] userObjs = getPureCallInUsersImpl(handle, includeCallin);
        List<CmmUser> users = new ArrayList<CmmUser>();
        for(int i = 0; i < userObjs.length; i++){
            users.add(new CmmUser(userObjs[i]));
        }
        return users;
    }
    private native long getUserAtImpl(long handle, int index);
    /**
     * get user at index of member list
     * @param index index of memberlist
     * @return CmmUser object at specified position
     */
    public CmmUser getUserAt(int index) {
        // A zero handle is mapped to null, so callers iterating by index must handle a missing
        // user.
        long userObj = getUserAtImpl(handle, index);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long getUserByGuidImpl(long handle, String userGUID);
    /**
     * get user with GUID
     * @param userGUID user guid of user
     * @return CmmUser object with the given GUID, or null if there is none
     */
    public CmmUser getUserByGuid(String userGUID) {
        // The GUID string is handed to the native call as given; a zero result becomes null.
        long userObj = getUserByGuidImpl(handle, userGUID);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long getUserByIdImpl(long handle, long userid);
    /**
     * get user with id
     * @param userid id of user in the meeting
     * @return CmmUser object with id equals to userid
     */
    @Deprecated
    public CmmUser getUserById(long userid) {
        // Retained for compatibility; getUserByUniqueUserId looks a user up by unique id instead.
        long userObj = getUserByIdImpl(handle, userid);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native long getUserByUniqueUserIdImpl(long handle, long userId);
    /**
     * get the user in the meeting by uniqueUserId.
     * @param uniqueUserId unique id of user
     * @return the user object, null if the user is not found.
     */
    public CmmUser getUserByUniqueUserId(long uniqueUserId) {
        long userObj = getUserByUniqueUserIdImpl(handle, uniqueUserId);
        if(userObj == 0){
            return null;
        }
        return new CmmUser(userObj);
    }

    private native int getRaiseHandCountImpl(long handle);
    /***
     *
     * @return the count of raised hand.
     */
    public int getRaiseHandCount() {
        return getRaiseHandCountImpl(handle);
    }

    private native int getSilentModeUserCountImpl(long handle);
    /**
     *
     * @return the count of users in silent mode.
     */
    public int getSilentModeUserCount() {
        return getSilentModeUserCountImpl(handle);
    }

    private native int getUserCountImpl(long handle);
    /**
     * get count of the members of meeting
     * @return user count of the meeting
     */
    public int getUserCount(){
        return getUserCountImpl(handle);
    }

    private native int getLeftUserCountImpl(long handle);
    /**
     * get count of the members of the meeting who are already left
     * @return left user count of the meeting
     */
    public int getLeftUserCount(){
        return getLeftUserCountImpl(handle);
    }

    private native boolean hasCoHostUserInMeetingImpl(long handle);
    /**
     * whether current meeting has cohost
     * @return true the current meeting has cohost, otherwise false.
     */
    public boolean hasCoHostUserInMeeting(){
        return hasCoHostUserInMeetingImpl(handle);
    }

    private native boolean hasNoAudioClientUserImpl(long handle, boolean hasCallin);
    /**
     * The public flag includeCallin is passed as the native hasCallin argument.
     */
    public boolean hasNoAudioClientUser(boolean includeCallin){
        return hasNoAudioClientUserImpl(handle, includeCallin);
    }

    public boolean hasNoAudioClient(){
        // Shorthand that always passes false for includeCallin.
        return hasNoAudioClientUser(false);
    }

    private native boolean hasPureCallInUserImpl(long handle, boolean includeCallin);

    /**
     * whether the pure call-in user
     *
     * @return true call-in user exists, otherwise false
     */
    public boolean hasPureCallInUser(boolean includeCallin){
        return hasPureCallInUserImpl(handle, includeCallin);
    }

    /**
     * whether the pure call-in user
     *
     * @return true call-in user exists, otherwise false
     */
    public boolean hasPureCallInUserAny(){
        // Shorthand that always passes false for includeCallin.
        return hasPureCallInUser(false);
    }

    public List<CmmUser> getNoAudioClientUserList(){
        // Same as getNoAudioClientUsers(false); a new list is built on each call.
        return getNoAudioClientUsers(false);
    }

    public List<CmmUser> getPureCallInUserList(){
        // Same as getPureCallInUsers(false); a new list is built on each call.
        return getPureCallInUsers(false);
    }
}
