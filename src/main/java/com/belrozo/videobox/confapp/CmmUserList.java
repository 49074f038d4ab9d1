/*
 * Looks up meeting users through a long list handle and wraps each user handle it finds in a
 * CmmUser. All single-user lookups share one rule: the native call returns a user handle, 0 means
 * not found and becomes null, and any other value, negative ones included, gets a new CmmUser.
 * Counts and the getLeftUsers list come back from their native calls unchanged.
 */
package com.belrozo.videobox.confapp;

import java.util.List;

public class CmmUserList {
    private native long getHostUserImpl(long nativeHandle);
    private native long getLeftUserByIdImpl(long nativeHandle, long nodeId);
    private native long getLeftUserByUniqueUserIdImpl(long nativeHandle, long userId);
    private native List<CmmUser> getLeftUsersImpl(long nativeHandle);
    private native int getLocalLiveStreamUserCountImpl(long nativeHandle);
    private native long getMyselfImpl(long nativeHandle);
    private native long getPeerUserImpl(long nativeHandle, boolean bIsCmrUniqueUserID, boolean bIsBOFollowTo);
    private native int getSilentModeUserCountImpl(long nativeHandle);
    private native long getUserAtImpl(long nativeHandle, int index);
    private native long getUserByBeFilteredByEnterNewBOAtImpl(long nativeHandle, int index);
    private native long getUserByConfUserIDImpl(long nativeHandle, String text);
    private native long getUserByGuidImpl(long nativeHandle, String guid);
    private native long getUserByIdImpl(long nativeHandle, long userId);
    private native long getUserByUniqueJoinIndexImpl(long nativeHandle, long id);
    private native long getUserByUniqueUserIdImpl(long nativeHandle, long userId);
    private native long getUserByUserIdImpl(long nativeHandle, String userId);
    private native int getUserCountImpl(long nativeHandle);

    /**
     * Stored once by the constructor and passed first to every native call; no other state is
     * kept.
     */
    private long mNativeHandle;

    public CmmUserList(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public CmmUser getHostUser() {
        long handle = getHostUserImpl(mNativeHandle);
        // A new CmmUser is built on every call, so two lookups of the same user give distinct
        // objects and == between them is false. For example, a handle of 0 returns null, while a
        // handle of 42 returns new CmmUser(42).
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getLeftUserById(long nodeId) {
        long handle = getLeftUserByIdImpl(mNativeHandle, nodeId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getLeftUserByUniqueUserId(long userId) {
        long handle = getLeftUserByUniqueUserIdImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * Unlike the single lookups, the list is built by the native call itself, with no 0-to-null
     * step in Java.
     */
    public List<CmmUser> getLeftUsers() {
        return getLeftUsersImpl(mNativeHandle);
    }

    public int getLocalLiveStreamUserCount() {
        return getLocalLiveStreamUserCountImpl(mNativeHandle);
    }

    public CmmUser getMyself() {
        long handle = getMyselfImpl(mNativeHandle);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * Both flags are forwarded in order after the handle. Because both are booleans, swapping them
     * compiles silently.
     */
    public CmmUser getPeerUser(boolean bIsCmrUniqueUserID, boolean bIsBOFollowTo) {
        long handle = getPeerUserImpl(mNativeHandle, bIsCmrUniqueUserID, bIsBOFollowTo);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getSilentModeUserCount() {
        return getSilentModeUserCountImpl(mNativeHandle);
    }

    /**
     * index is not checked against getUserCount() here; an index past the end gives null only when
     * the native call returns 0.
     */
    public CmmUser getUserAt(int index) {
        long handle = getUserAtImpl(mNativeHandle, index);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByBeFilteredByEnterNewBOAt(int index) {
        long handle = getUserByBeFilteredByEnterNewBOAtImpl(mNativeHandle, index);
        return handle == 0 ? null : new CmmUser(handle);
    }

    /**
     * The string, null included, is forwarded unchanged, and the lookups by guid and userId work
     * the same way.
     */
    public CmmUser getUserByConfUserID(String text) {
        long handle = getUserByConfUserIDImpl(mNativeHandle, text);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByGuid(String guid) {
        long handle = getUserByGuidImpl(mNativeHandle, guid);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserById(long userId) {
        long handle = getUserByIdImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByUniqueJoinIndex(long id) {
        long handle = getUserByUniqueJoinIndexImpl(mNativeHandle, id);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByUniqueUserId(long userId) {
        long handle = getUserByUniqueUserIdImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByUserId(String userId) {
        long handle = getUserByUserIdImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getUserCount() {
        return getUserCountImpl(mNativeHandle);
    }
}
