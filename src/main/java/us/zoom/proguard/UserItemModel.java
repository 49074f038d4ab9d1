package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;

/**
 * User model which keeps user status.
 */
public class UserItemModel extends AbstractConfUser{
    public final static int TYPE_NONE = 0;
    public final static int TYPE_ACTIVE = 1;
    public final static int TYPE_VIEW_ONLY = 2;

    private boolean sendingVideo;
    private boolean audioOn;
    private int unreadChatCount;
    private long raiseHandTimestamp;
    private String label;
    private boolean hasCamera = true;
    private boolean unreadSuppressed = false;
    private boolean inAttentionMode = false;
    private boolean spotlighted = false;
    private boolean multiStreamUser = false;
    private boolean videoOn = false;
    private boolean inBoMeeting = false;
    private long audioType = 0;
    private long parentUserId = 0;
    private int roleState = 0;
    private long uniqueUserId;
    private boolean companionMode = false;
    private boolean parentUser = false;
    private String pronouns2 = "";

    private CmmUser user;
    private UserAudioState statusHolder;

    public static int getTypeViewOnly() {
        return TYPE_VIEW_ONLY;
    }

    public static int getTypeNone() {
        return TYPE_NONE;
    }

    public static int getTypeActive() {
        return TYPE_ACTIVE;
    }

    /**
     * statusHolder is created before bindUser runs.
     */
    public UserItemModel(CmmUser user) {
        super(user);
        statusHolder = new UserAudioState();

        bindUser(user);
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean isCompanionMode() {
        return companionMode;
    }

    public boolean isSendingVideo() {
        return sendingVideo;
    }

    @Override
    public UserAudioState getStatusInfo() {
        return statusHolder;
    }

    public void setRoleState(int state) {
        roleState = state;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.unreadSuppressed = hidden;
    }

    /**
     * Bind user object to the model.
     */
    public UserItemModel bindUser(CmmUser user) {
        this.user = user;

        if (user == null) {
            return this;
        }

        // For view-only users who can talk, the raise-hand time comes from the Q&A buddy. If that
        // buddy is not found, the earlier timestamp is kept.
        if (user.isViewOnlyUserCanTalk()) {
            ZoomQABuddy qaUser = ConfHelper.getQABuddyByNodeId(user.getNodeId());
            if (qaUser != null) {
                raiseHandTimestamp = qaUser.getRaiseHandTimestamp();
            }
        } else {
            raiseHandTimestamp = user.getRaiseHandTimestamp();
        }

        pronouns2 = user.getPronouns();

        spotlighted = false;

        String[] unreadChatMessages = ConfInstMgr.getInstance().getDefaultConfInst().getUnreadChatMessagesByUser(getNodeId(), false);
        if (unreadChatMessages == null) {
            unreadChatCount = 0;
        } else {
            // Suppression set through setHidden takes effect only at the next bind. A null message
            // array counts as zero.
            unreadChatCount = unreadSuppressed ? 0 : unreadChatMessages.length;
        }

        inAttentionMode = user.isInAttentionMode();
        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
        // When there is no audio status object, audioOn and audioType keep their previous values.
        if (audioStatus != null) {
            audioOn = !audioStatus.getIsMuted();
            audioType = audioStatus.getAudiotype();
        }

        sendingVideo = user.isSendingVideo();
        hasCamera = user.hasCamera() && !MeetingUtils.isVideoForbidden();

        uniqueUserId = user.getUniqueUserID();

        // The branches are exclusive and only ever set flags to true. A rebind never clears
        // multiStreamUser, parentUser or companionMode.
        if (user.isMultiStreamUser()) {
            multiStreamUser = true;
            parentUserId = user.getParentUserId();
        } else if (user.isParentUser()) {
            parentUser = true;
        } else if (user.isInCompanionMode()) {
            companionMode = true;
            parentUserId = user.getParentUserId();
        }

        inBoMeeting = !ConfHelper.isMeetingFocusSuppressed() && user.isInBOMeeting() && ConfHelper.isE2EEncMeeting();
        // A virtual assistant is forced to view-only. Any other user keeps the role state set
        // through setRoleState.
        if (user.isVirtualAssistantUser()) {
            roleState = TYPE_VIEW_ONLY;
        }

        return this;
    }

    public void setParentUserId(long userId) {
        parentUserId = userId;
    }

    public void setInBoMeeting(boolean inBO){
        inBoMeeting = inBO;
    }

    public UserItemModel loadUserById(long userId) {
        CmmUser user = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserById(userId);
        bindUser(user);
        return this;
    }

    public void setParentUser(boolean parent) {
        parentUser = parent;
    }

    public void setSpotlighted(boolean spotlighted) {
        this.spotlighted = spotlighted;
    }

    /**
     * A blank query matches every user. Only the screen name is lower-cased, so the query must
     * already be lower case to match.
     */
    public boolean matchesSearch(String match) {
        return StringUtils.isBlank(match)
                || StringUtils.nullToEmpty(getScreenName()).toLowerCase(RegionUtils.getCurrentLocale()).contains(match);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVideoOn(boolean on) {
        videoOn = on;
    }

    @Override
    public String getPronouns() {
        return this.pronouns2;
    }

    public void setMultiStreamUser(boolean multiStreamUser) {
        this.multiStreamUser = multiStreamUser;
    }

    public int getRoleState() {
        return roleState;
    }

    public long getAudioType() {
        return audioType;
    }

    public String getLabel() {
        return label;
    }

    public int getUnreadChatCount() {
        return unreadChatCount;
    }

    public long getUniqueUserId() {
        return uniqueUserId;
    }

    public CmmUser getUser() {
        return user;
    }

    public long getParentUserId() {
        return parentUserId;
    }

    public long getRaiseHandTimestamp() {
        return raiseHandTimestamp;
    }

    public boolean isInAttentionMode() {
        return inAttentionMode;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    public boolean isActiveSpeakerCandidate() {
        return (isMultiStreamUser() || isInCompanionMode()) && !isParentUser();
    }

    public boolean hasCamera() {
        return hasCamera;
    }

    public boolean isInBoMeeting() {
        return inBoMeeting;
    }

    /**
     * Companion mode counts only when a parent id is known, so parentUserId 0 means not in
     * companion mode.
     */
    public boolean isInCompanionMode() {
        return companionMode && getParentUserId() != 0;
    }

    public boolean isMultiStreamUser() {
        return multiStreamUser;
    }

    public boolean isParentUser() {
        return parentUser;
    }

    public boolean isSpotlighted() {
        return spotlighted;
    }

    /**
     * A multi-stream or companion entry is bound to its parent user.
     */
    public boolean isBound() {
        return (multiStreamUser || isInCompanionMode()) && parentUserId != 0;
    }

    public long getBoundUserId() {
        return parentUserId;
    }

    public CmmUser getDisplayUser() {
        return user;
    }

    /**
     * Lower orders sort first: none, active, then view-only.
     */
    public int getRoleOrder() {
        return roleState;
    }

    private boolean webinar = false;
    private boolean marked = false;
    private boolean expanded = false;
    private boolean visibleInList = true;

    public void setWebinar(boolean webinar) {
        this.webinar = webinar;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setVisibleInList(boolean visibleInList) {
        this.visibleInList = visibleInList;
    }

    public boolean isInGreenRoom() {
        return user != null && user.isInGreenRoom();
    }
}
