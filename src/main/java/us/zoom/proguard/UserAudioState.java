/*
 * Mutable holder of one participant's state: audio, video, sharing, hand raise, names, join time
 * and role flags. setUser copies several values out of a CmmUser at the moment it is called, so
 * later changes to that user show up only after setUser runs again. isCompanionDevice and isGuest
 * are the exception, because they query the stored user on every call. All other fields change
 * only through their own setters.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;

public class UserAudioState {
    private boolean audioOn;
    private boolean videoOn;
    /**
     * Starts out muted, and setUser resets it to true when the user has no audio status.
     */
    private boolean muted = true;
    private boolean sharing;
    private String userName;
    private String displayName;
    private long joinTime;
    private long lastUpdateTime;
    private boolean raiseHand;
    private long raiseHandTime;
    /**
     * Defaults to 2, which setUser restores when there is no audio status; isDialIn is true only
     * for 1.
     */
    private long audioType = 2L;
    private CmmUser user;
    private boolean inBoMeeting;
    private boolean virtualAssistantUser;
    private boolean inWaitingRoom;
    private boolean sharingPureComputerAudio = false;
    private boolean interpreter = false;
    /**
     * Snapshot taken by the most recent setUser call, or null after setUser(null).
     */
    private ConfAppProtos.CmmAudioStatus audioStatus;

    public UserAudioState() {
    }

    public ConfAppProtos.CmmAudioStatus getAudioStatus() {
        return audioStatus;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setUser(CmmUser cmmUser) {
        this.user = cmmUser;
        if (cmmUser != null) {
            this.audioStatus = cmmUser.getAudioStatusObj();
            ConfAppProtos.CmmAudioStatus cmmAudioStatus = this.audioStatus;
            // With no audio status, audioType and muted fall back to 2 and true.
            if (cmmAudioStatus != null) {
                this.audioType = cmmAudioStatus.getAudiotype();
                this.muted = this.audioStatus.getIsMuted();
            } else {
                this.audioType = 2L;
                this.muted = true;
            }
            this.sharingPureComputerAudio = cmmUser.isSharingPureComputerAudio();
            boolean raiseHandState = cmmUser.getRaiseHandState();
            this.raiseHand = raiseHandState;
            // The timestamp is kept only while a hand is raised; otherwise it is 0.
            this.raiseHandTime = raiseHandState ? cmmUser.getRaiseHandTimestamp() : 0;
            this.interpreter = cmmUser.isInterpreter();
            this.virtualAssistantUser = cmmUser.isVirtualAssistantUser();
            // True only when all three conditions hold. For example, a user in a breakout meeting
            // that is not E2E-encrypted gives false.
            this.inBoMeeting = !ConfHelper.isMeetingFocusSuppressed() && cmmUser.isInBOMeeting() && ConfHelper.isE2EEncMeeting();
            return;
        }
        // A null user resets only audioStatus and the hand fields; audioType, muted, interpreter
        // and the other copied values keep what they held before.
        this.audioStatus = null;
        this.raiseHand = false;
        this.raiseHandTime = 0;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setVirtualAssistantUser(boolean virtualAssistantUser) {
        this.virtualAssistantUser = virtualAssistantUser;
    }

    public long getAudioType() {
        return this.audioType;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    /**
     * Display name and user name are passed through StringUtils.safeString rather than returned
     * directly.
     */
    public String getDisplayName() {
        return StringUtils.safeString(this.displayName);
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
    }

    public long getJoinTime() {
        return this.joinTime;
    }

    public void setInBoMeeting(boolean inBoMeeting) {
        this.inBoMeeting = inBoMeeting;
    }

    public long getRaiseHandTime() {
        return this.raiseHandTime;
    }

    public void setInWaitingRoom(boolean inWaitingRoom) {
        this.inWaitingRoom = inWaitingRoom;
    }

    public String getUserName() {
        return StringUtils.safeString(this.userName);
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
    }

    public CmmUser getUser() {
        return this.user;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public boolean isVirtualAssistantUser() {
        return this.virtualAssistantUser;
    }

    public boolean isSharing() {
        return this.sharing;
    }

    public boolean isVideoOn() {
        return this.videoOn;
    }

    public boolean isInBoMeeting() {
        return this.inBoMeeting;
    }

    public boolean isInterpreter() {
        return this.interpreter;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public boolean isInWaitingRoom() {
        return this.inWaitingRoom;
    }

    public boolean isAudioOn() {
        return this.audioOn;
    }

    public boolean isRaiseHand() {
        return this.raiseHand;
    }

    public boolean isSharingPureComputerAudio() {
        return this.sharingPureComputerAudio;
    }

    /**
     * This second group of fields is never touched by setUser; each one changes only through its
     * own setter.
     */
    private boolean bound;
    private long boundUserId;
    private String boundName;
    private boolean myself;
    private long userId;
    private boolean host;
    private boolean cohost;
    private String screenName;

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBoundUserId(long boundUserId) {
        this.boundUserId = boundUserId;
    }

    public long getBoundUserId() {
        return boundUserId;
    }

    public void setBoundName(String boundName) {
        this.boundName = boundName;
    }

    public String getBoundName() {
        return boundName;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isHost() {
        return host;
    }

    public void setCohost(boolean cohost) {
        this.cohost = cohost;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * The screen name set last, or "" before any.
     */
    public String getSortName() {
        return StringUtils.safeString(screenName);
    }

    public boolean isCompanionDevice() {
        // Asks the stored user on each call, and gives false when no user is set.
        return user != null && user.isInCompanionMode();
    }

    public boolean isGuest() {
        return user != null && user.isGuest();
    }

    /**
     * Audio type 1 is telephone audio.
     */
    public boolean isDialIn() {
        return audioType == 1L;
    }
}
