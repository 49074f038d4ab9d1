package us.zoom.confapp;

/**
 * Wraps the native conference-status handle; every query passes that handle to a native method.
 */
public class SDKCmmConfStatus {
    /**
     * Set once and passed unchanged to every native call below; the caller supplies it and this
     * class never releases it.
     */
    private final long handle;

    /**
     * No check is made here, so the object answers only as well as the native status this handle
     * points at.
     */
    public SDKCmmConfStatus(long handle) {
        this.handle = handle;
    }

    private native int getAttendeeChatPriviledgeImpl(long handle);

    /**
     * The chat privilege of webinar attendees.
     */
    public int getAttendeeChatPriviledge() {
        return getAttendeeChatPriviledgeImpl(handle);
    }

    private native int getChatPrivilegeImpl(long handle);

    /**
     * Who may chat with whom in the meeting.
     */
    public int getChatPrivilege() {
        return getChatPrivilegeImpl(handle);
    }

    private native int getLiveChannelCountImpl(long handle);

    /**
     * How many live-stream channels the meeting offers.
     */
    public int getLiveChannelCount() {
        return getLiveChannelCountImpl(handle);
    }

    /**
     * The native state code is returned as is; 0 is the only value given a meaning here.
     */
    private native int getCallOutStatusImpl(long handle);

    /**
     * State of the phone call-out the meeting is making (0 when none).
     */
    public int getCallOutStatus() {
        return getCallOutStatusImpl(handle);
    }

    private native boolean isCallOutInProgressImpl(long handle);

    /**
     * Whether a phone call-out is under way.
     */
    public boolean isCallOutInProgress() {
        return isCallOutInProgressImpl(handle);
    }

    private native boolean isConfLockedImpl(long handle);

    /**
     * Whether the meeting is locked.
     */
    public boolean isConfLocked() {
        return isConfLockedImpl(handle);
    }

    /**
     * The per-user queries below all take the same long userId and pass it through untouched with
     * the handle.
     */
    private native boolean isMyselfImpl(long handle, long userId);

    /**
     * Whether the user id is the local user.
     */
    public boolean isMyself(long userId) {
        return isMyselfImpl(handle, userId);
    }

    private native boolean isPrivilegedUserImpl(long handle, long userId);

    /**
     * Whether the user may chat with everyone whatever the chat privilege (host, co-host, panelist).
     */
    public boolean isPrivilegedUser(long userId) {
        return isPrivilegedUserImpl(handle, userId);
    }

    private native boolean isUnsupportedChatTargetImpl(long handle, long userId);

    /**
     * Whether chat cannot be sent to that user.
     */
    public boolean isUnsupportedChatTarget(long userId) {
        return isUnsupportedChatTargetImpl(handle, userId);
    }

    private native boolean isUserInMeetingImpl(long handle, long userId);

    /**
     * Whether the user is in the meeting now.
     */
    public boolean isUserInMeeting(long userId) {
        return isUserInMeetingImpl(handle, userId);
    }

    /**
     * The only call here that acts rather than reads; the boolean is the native result, passed
     * through.
     */
    private native boolean leavePhoneAudioImpl(long handle);

    /**
     * Hangs up the phone audio of the local user.
     */
    public boolean leavePhoneAudio() {
        return leavePhoneAudioImpl(handle);
    }
}
