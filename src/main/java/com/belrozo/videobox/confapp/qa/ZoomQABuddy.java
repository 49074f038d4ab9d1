/*
 * Reads one Q&A participant from a native handle: identity (JID, name, node ID), raise-hand state,
 * role, skin tone, guest and offline flags, and per-media encryption flags. Every getter is a
 * single native call with the handle, so each value reflects native state at the moment of the
 * call and nothing is cached. Within ZoomQAComponent, instances are made only from non-zero
 * handles returned by its buddy lookups.
 */
package com.belrozo.videobox.confapp.qa;

public class ZoomQABuddy {
    private native String getJIDImpl(long nativeHandle);
    private native String getNameImpl(long nativeHandle);
    private native long getNodeIDImpl(long nativeHandle);
    private native int getRaiseHandStatusImpl(long nativeHandle);
    private native long getRaiseHandTimestampImpl(long nativeHandle);
    private native int getRoleImpl(long nativeHandle);
    private native int getSkinToneImpl(long nativeHandle);
    private native boolean hasChatted2PanelistsImpl(long nativeHandle);
    private native boolean isAttendeeCanTalkImpl(long nativeHandle);
    private native boolean isAudioUnencryptedImpl(long nativeHandle);
    private native boolean isGuestImpl(long nativeHandle);
    private native boolean isOfflineUserImpl(long nativeHandle);
    private native boolean isShareUnencryptedImpl(long nativeHandle);
    private native boolean isVideoUnencryptedImpl(long nativeHandle);

    /**
     * Set once in the constructor and passed to each native call; a zero value is not rejected
     * here.
     */
    private long mNativeHandle;

    public ZoomQABuddy(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getJID() {
        return getJIDImpl(mNativeHandle);
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }

    public long getNodeID() {
        return getNodeIDImpl(mNativeHandle);
    }

    /**
     * Raise-hand status and its timestamp come from separate native calls, so reading both gives
     * two reads, not one snapshot.
     */
    public int getRaiseHandStatus() {
        return getRaiseHandStatusImpl(mNativeHandle);
    }

    public long getRaiseHandTimestamp() {
        return getRaiseHandTimestampImpl(mNativeHandle);
    }

    /**
     * Role and skin tone are returned as raw ints; this class defines no constants for their
     * values.
     */
    public int getRole() {
        return getRoleImpl(mNativeHandle);
    }

    public int getSkinTone() {
        return getSkinToneImpl(mNativeHandle);
    }

    public boolean hasChatted2Panelists() {
        return hasChatted2PanelistsImpl(mNativeHandle);
    }

    public boolean isAttendeeCanTalk() {
        return isAttendeeCanTalkImpl(mNativeHandle);
    }

    public boolean isAudioUnencrypted() {
        return isAudioUnencryptedImpl(mNativeHandle);
    }

    public boolean isGuest() {
        return isGuestImpl(mNativeHandle);
    }

    public boolean isOfflineUser() {
        return isOfflineUserImpl(mNativeHandle);
    }

    public boolean isShareUnencrypted() {
        return isShareUnencryptedImpl(mNativeHandle);
    }

    public boolean isVideoUnencrypted() {
        return isVideoUnencryptedImpl(mNativeHandle);
    }
}
