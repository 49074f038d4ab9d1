/*
 * Holds a snapshot of one meeting participant: most fields are filled through setters and read
 * back unchanged, while the live-stream, persistent-id and raised-hand getters query
 * ZoomMeetingSDKParticipantHelper by the stored userId on every call. setUserId must therefore run
 * before those four getters give meaningful answers. Audio, video and webinar-attendee state live
 * in nested status objects that callers mutate in place through the getters or replace through
 * their setters.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.sdk.InMeetingUserInfo;

public class InMeetingUserInfoImpl implements InMeetingUserInfo {
    /**
     * AudioStatusImpl is an inner class, so this default instance is tied to this object; until
     * its setters run it reports not muted, not talking and audio type 0.
     */
    private AudioStatus audioStatus = new AudioStatusImpl();
    private String avatarPath;
    private String customerKey;
    private boolean h323User;
    private boolean inWaitingRoom;
    private boolean isLocked;
    private boolean pureCallInUser;
    private long userId;
    private boolean raiseHand;
    private String participantId;
    private String userName;
    /**
     * Stays USERROLE_NONE until setInMeetingUserRole supplies a real role.
     */
    private InMeetingUserRole userRole = InMeetingUserRole.USERROLE_NONE;
    private VideoStatus videoStatus = new VideoStatusImpl();
    private WebinarAttendeeStatus webinarAttendeeStatus = new WebinarAttendeeStatusImpl();

    /**
     * Non-static inner class, so creating one from outside requires an enclosing
     * InMeetingUserInfoImpl instance, unlike VideoStatusImpl.
     */
    public class AudioStatusImpl implements AudioStatus {
        private boolean muted;
        private boolean talking;
        private long audioType;
        
        public long getAudioType() {
            return this.audioType;
        }
        
        public void setAudioType(long audioType) {
            this.audioType=audioType;
        }
        
        public boolean isMuted() {
            return this.muted;
        }
        
        public void setAudioMuted(boolean muted) {
            this.muted=muted;
        }
        
        public boolean isTalking() {
            return this.talking;
        }
        
        public void setTalking(boolean talking) {
            this.talking=talking;
        }
    }
    
    /**
     * Static nested class, so it can be created without an enclosing instance; video quality
     * defaults to 0 and sending to false.
     */
    public static class VideoStatusImpl implements VideoStatus {
        private boolean sending;
        private int videoQuality;
        
        public int getVideoQuality() {
            return this.videoQuality;
        }
        
        public void setVideoQuality(int videoQuality) {
            this.videoQuality=videoQuality;
        }
        
        public boolean isSending() {
            return this.sending;
        }
        
        public void setSending(boolean sending) {
            this.sending=sending;
        }
    }
    
    /**
     * allowTalk starts false, so an attendee reports no talk permission until
     * setAttendeeCanTalk(true) is called.
     */
    public class WebinarAttendeeStatusImpl implements WebinarAttendeeStatus {
        private boolean allowTalk=false;
        
        public boolean isAllowTalk() {
            return this.allowTalk;
        }
        
        public void setAttendeeCanTalk(boolean allowTalk) {
            this.allowTalk=allowTalk;
        }
    }
    
    public boolean hasRawLiveStreamPrivilege() {
        // Looks the user up afresh on each call, so the answer follows the helper's current state
        // rather than anything cached here; an unknown id yields false instead of a null
        // dereference.
        CmmUser userByUserID=ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(this.userId);
        if(userByUserID==null) {
            return false;
        }
        return userByUserID.hasLocalLiveStreamPrivilege();
    }
    
    public boolean isRawLiveStreaming() {
        // Same lookup-and-null-guard pattern as hasRawLiveStreamPrivilege, so an id the helper
        // cannot resolve reads as not streaming.
        CmmUser userByUserID=ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(this.userId);
        if(userByUserID==null) {
            return false;
        }
        return userByUserID.isLocalLiveStreaming();
    }
    
    /**
     * Nothing is stored for this value; it is fetched from the helper by userId each time.
     */
    public String getPersistentId() {
        return ZoomMeetingSDKParticipantHelper.getInstance().getPersistentIdByUserId(this.userId);
    }
    
    public boolean isRaisedHand() {
        // Queries the helper by userId on each call instead of reading the raiseHand field set by
        // setRaiseHandState.
        return ZoomMeetingSDKParticipantHelper.getInstance().isRaiseHand(this.userId);
    }
    
    public void setH323User(boolean h323User) {
        this.h323User=h323User;
    }
    
    public boolean isH323User() {
        return this.h323User;
    }
    
    public void setPureCallInUser(boolean pureCallInUser) {
        this.pureCallInUser=pureCallInUser;
    }
    
    public boolean isPureCallInUser() {
        return this.pureCallInUser;
    }
    
    public void setLocked(boolean locked) {
        this.isLocked=locked;
    }
    
    public void setInSilentMode(boolean inWaitingRoom) {
        this.inWaitingRoom=inWaitingRoom;
    }
    
    /**
     * Returns whatever setInSilentMode last stored; false by default.
     */
    public boolean isInWaitingRoom() {
        return this.inWaitingRoom;
    }
    
    public void setRaiseHandState(boolean raiseHand) {
        this.raiseHand=raiseHand;
    }
    
    /** Q&A buddies report the raise-hand status as a number; 0 means no hand raised. */
    public void setRaiseHandState(int raiseHandStatus) {
        // Any nonzero status counts as raised, so both 1 and -1 give true and only 0 gives false.
        this.raiseHand=raiseHandStatus != 0;
    }
    
    public void setParticipantId(String participantId) {
        this.participantId=participantId;
    }
    
    public long getUserId() {
        return this.userId;
    }
    
    /**
     * Keys the helper lookups in the live-stream, persistent-id and raised-hand getters.
     */
    public void setUserId(long userId) {
        this.userId=userId;
    }
    
    public String getUserName() {
        return this.userName;
    }
    
    public void setUserName(String userName) {
        this.userName=userName;
    }
    
    public String getAvatarPath() {
        return this.avatarPath;
    }
    
    public void setAvatarPath(String avatarPath) {
        this.avatarPath=avatarPath;
    }
    
    public InMeetingUserRole getInMeetingUserRole() {
        return this.userRole;
    }
    
    public void setInMeetingUserRole(InMeetingUserRole inMeetingUserRole) {
        this.userRole=inMeetingUserRole;
    }
    
    public VideoStatus getVideoStatus() {
        return this.videoStatus;
    }
    
    /**
     * Replacing the object means references obtained earlier from getVideoStatus no longer see
     * later updates made through this instance.
     */
    public void setVideoStatus(VideoStatus videoStatus) {
        this.videoStatus=videoStatus;
    }
    
    public AudioStatus getAudioStatus() {
        return this.audioStatus;
    }
    
    /**
     * Package-private, so only code in this package can swap the audio status object.
     */
    void setAudioStatus(AudioStatus audioStatus) {
        this.audioStatus=audioStatus;
    }
    
    public WebinarAttendeeStatus getWebinarAttendeeStatus() {
        return this.webinarAttendeeStatus;
    }
    
    void setWebinarAttendeeStatus(WebinarAttendeeStatus webinarAttendeeStatus) {
        this.webinarAttendeeStatus=webinarAttendeeStatus;
    }
    
    public void setCustomerKey(String customerKey) {
        this.customerKey=customerKey;
    }
    
    public String getCustomerKey() {
        return this.customerKey;
    }
}
