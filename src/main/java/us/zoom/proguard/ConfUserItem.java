package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

/**
 * Participant row model built from a CmmUser snapshot; later changes reach it only through the
 * setters.
 */
public class ConfUserItem extends AbstractConfUser {

    private long audioType = 0;
    private String name;
    private long userId;
    private int unreadChatCount;
    private boolean audioOn;

    private boolean isWebinarMode;

    private boolean cameraAvailable = true;

    private boolean pinned = false;

    private boolean flagged = false;

    private boolean isVideOn;

    private final UserAudioState audioState = new UserAudioState();

    public ConfUserItem(CmmUser user, boolean isWebinarMode) {
        super(user);
        this.isWebinarMode = isWebinarMode;
        // In webinar mode the stored id is the node id passed through GRMgr; otherwise it is the
        // node id itself.
        this.userId = isWebinarMode ? GRMgr.getInstance().transformGRUserToWebinarUser(getNodeId()) : getNodeId();
        ConfAppProtos.CmmAudioStatus cmmAudioStatus = user.getAudioStatusObj();
        // When the audio status is absent, audioOn stays false and audioType stays 0.
        if (cmmAudioStatus != null) {
            this.audioOn = !cmmAudioStatus.getIsMuted();
            this.audioType = cmmAudioStatus.getAudiotype();
        }
        // Video fields are read only when a video status object exists; otherwise cameraAvailable
        // keeps its default true.
        if (user.getVideoStatusObj() != null) {
            this.isVideOn = user.isSendingVideo();
            this.cameraAvailable = user.hasCamera();
        }
        String[] unreadChatMessagesByUser = ConfInstMgr.getInstance().getDefaultConfInst().getUnreadChatMessagesByUser(getNodeId(), false);
        // pinned is still false at this point, so the count is the array length, or 0 when the
        // array is null.
        this.unreadChatCount = (unreadChatMessagesByUser == null || this.pinned) ? 0 : unreadChatMessagesByUser.length;
        // Marks the item pinned after the unread count is taken, so the pinned check above does
        // not affect construction.
        setHidden(true);
    }

    public void setUnreadChatCount(int unreadChatCount) {
        this.unreadChatCount = unreadChatCount;
    }

    @Override
    public void setHidden(boolean pinned) {
        this.pinned = pinned;
    }

    public void setAudioType(long audioType) {
        this.audioType = audioType;
    }

    public void setAudioOn(boolean audioOn) {
        this.audioOn = audioOn;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWebinarMode(boolean isWebinarMode) {
        this.isWebinarMode = isWebinarMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCameraAvailable(boolean cameraAvailable) {
        this.cameraAvailable = cameraAvailable;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setVideoOn(boolean videoOn) {
        this.isVideOn = videoOn;
    }

    public long getAudioType() {
        return this.audioType;
    }

    public String getName() {
        return this.name;
    }

    public CmmUser getUser() {
        IConfInst confInst;
        long id;
        // The id looked up depends on the mode: webinar mode uses instance 4 with the raw node id,
        // otherwise the base default instance with userId. May return null if the instance has no
        // such user.
        if (this.isWebinarMode) {
            confInst = ConfInstMgr.getInstance().getConfInst(4);
            id = getNodeId();
        } else {
            confInst = ConfInstMgr.getInstance().getBaseDefaultConfInst();
            id = this.userId;
        }
        return confInst.getUserById(id);
    }

    public int getUnreadChatCount() {
        return this.unreadChatCount;
    }

    public long getUserId() {
        return this.userId;
    }

    public boolean isAudioOn() {
        return this.audioOn;
    }

    public boolean isWebinarMode() {
        return this.isWebinarMode;
    }

    public boolean isCameraAvailable() {
        return this.cameraAvailable;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public boolean isVideoOn() {
        return this.isVideOn;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public UserAudioState getAudioState() {
        return this.audioState;
    }

    public long getConfUserId() {
        return this.userId;
    }
}
