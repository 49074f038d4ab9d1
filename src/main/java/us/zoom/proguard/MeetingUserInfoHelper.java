/*
 * Static helpers that translate conference state for the SDK layer. They map native chat-privilege
 * codes to SDK enums, build InMeetingUserInfo objects from a CmmUser or a Q&A buddy, and answer
 * feature gates. The gates stack: canShowFeature requires a created conference app, a connection
 * and no silent mode. Optionally it also rejects a webinar for which
 * ViewOnlyMeetingUtils.isViewOnlyMeeting2 holds, and the other feature checks build on it. Webinar
 * status comes from the conference context supplied by ZoomMeetingSDKBridgeHelper.
 */
package us.zoom.proguard;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.mainboard.Mainboard;

import us.zoom.feature.bo.BOMgr;
import us.zoom.feature.bo.BOManager;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.sdk.InMeetingChatController.MobileRTCMeetingChatPriviledge;
import us.zoom.sdk.InMeetingChatController.MobileRTCWebinarChatPriviledge;
import us.zoom.sdk.InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingUserInfo.InMeetingUserRole;

public class MeetingUserInfoHelper {

  /**
   * True only when a current user exists and the participant helper reports that user's node id as
   * host.
   */
  public static boolean isCurrentUserPinned() {
    CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
    return user != null && ZoomMeetingSDKParticipantHelper.getInstance().isHost(user.getNodeId());
  }

  /**
   * Same lookup, but accepts either host or co-host.
   */
  public static boolean isCurrentUserLocked() {
    CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
    return user != null && ZoomMeetingSDKParticipantHelper.getInstance().isHostCoHost(user.getNodeId());
  }

  /**
   * Only codes 1, 3, 4 and 5 have enum values; anything else, such as 2 or a negative code, gives
   * Invalid.
   */
  public static MobileRTCMeetingChatPriviledge toMeetingChatPrivilege(int chatPriviledge) {
    switch (chatPriviledge) {
      case 1:
        return MobileRTCMeetingChatPriviledge.Everyone_Publicly_And_Privately;
      case 3:
        return MobileRTCMeetingChatPriviledge.Host_Only;
      case 4:
        return MobileRTCMeetingChatPriviledge.No_One;
      case 5:
        return MobileRTCMeetingChatPriviledge.Everyone_Publicly;
      default:
        return MobileRTCMeetingChatPriviledge.Invalid;
    }
  }

  /**
   * False when no Mainboard exists yet.
   */
  public static boolean isConfAppCreated() {
    Mainboard mb = Mainboard.getMainboard();
    return mb != null && mb.getSdkMainBoard().isSDKConfAppCreated();
  }

  /**
   * Only 1, 2 and 4 map; for example, 3 yields Invalid.
   */
  public static MobileRTCWebinarChatPriviledge toWebinarChatPrivilege(int chatPriviledge) {
    switch (chatPriviledge) {
      case 1:
        return MobileRTCWebinarChatPriviledge.All_Panelists_And_Attendees;
      case 2:
        return MobileRTCWebinarChatPriviledge.All_Panelists;
      case 4:
        return MobileRTCWebinarChatPriviledge.No_One;
      default:
        return MobileRTCWebinarChatPriviledge.Invalid;
    }
  }

  /**
   * Starts at Invalid and only 1 or 2 replace it, so 0 and every other code return Invalid.
   */
  public static MobileRTCWebinarPanelistChatPrivilege toWebinarPanelistChatPrivilege(int chatPriviledge) {
    MobileRTCWebinarPanelistChatPrivilege chatPriviledge2 = MobileRTCWebinarPanelistChatPrivilege.ChatPrivilege_Invalid;
    switch (chatPriviledge) {
      case 0:
        break;
      case 1:
        chatPriviledge2 = MobileRTCWebinarPanelistChatPrivilege.ChatPrivilege_AllPanelist;
        break;
      case 2:
        chatPriviledge2 = MobileRTCWebinarPanelistChatPrivilege.ChatPrivilege_All;
        break;
      default:
        break;
    }
    return chatPriviledge2;
  }

  /**
   * False outside a webinar or when the id is unknown; otherwise true if either view-only flag is
   * set on the user.
   */
  public static boolean isViewOnlyUserById(long userid) {
    if(!isWebinar()){
      return false;
    }

    CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userid);
    if (user == null) {
      return false;
    }
    if (user.isViewOnlyUser() || user.isViewOnlyUserCanTalk()) {
      return true;
    }
    return false;
  }

  /**
   * Copies identity, role, audio, video and webinar state from a user that must be non-null.
   */
  public static InMeetingUserInfo toInMeetingUserInfo(CmmUser user) {
    InMeetingUserInfoImpl userInfo = new InMeetingUserInfoImpl();
    userInfo.setUserId(user.getNodeId());
    userInfo.setUserName(user.getScreenName());
    userInfo.setInSilentMode(user.inSilentMode());
    userInfo.setRaiseHandState(user.getRaiseHandState());
    userInfo.setAvatarPath(user.getSmallPicPath());
    userInfo.setH323User(user.isH323User());
    userInfo.setPureCallInUser(user.isPureCallInUser());
    userInfo.setParticipantId(user.getParticipantID());

    // Role precedence: host, then co-host, then panelist for a webinar user with neither view-only
    // flag, otherwise attendee.
    InMeetingUserRole role = InMeetingUserRole.USERROLE_ATTENDEE;
    if (user.isHost()) {
      role = InMeetingUserRole.USERROLE_HOST;
    } else if (user.isCoHost()) {
      role = InMeetingUserRole.USERROLE_COHOST;
    } else if (isWebinar() && !user.isViewOnlyUser() && !user.isViewOnlyUserCanTalk()) {
      role = InMeetingUserRole.USERROLE_PANELIST;
    }

    // Applied last, so it overrides the earlier role: a host who is breakout moderator while in a
    // breakout meeting is reported as moderator.
    BOMgr boMgr = BOManager.getInstance().getBOMgr();
    if (boMgr != null && boMgr.isInBOMeeting() && user.isBOModerator()) {
      role = InMeetingUserRole.USERROLE_BREAKOUTROOM_MODERATOR;
    }
    userInfo.setInMeetingUserRole(role);
    // Status objects may be absent, and then the InMeetingUserInfoImpl defaults stay; the casts
    // rely on the getters returning these Impl types.
    ConfAppProtos.CmmVideoStatus videoStatusObj = user.getVideoStatusObj();
    if (videoStatusObj != null) {
      InMeetingUserInfoImpl.VideoStatusImpl videoStatusImp = (InMeetingUserInfoImpl.VideoStatusImpl)userInfo.getVideoStatus();
      videoStatusImp.setSending(videoStatusObj.getIsSending());
      videoStatusImp.setVideoQuality(videoStatusObj.getVideoQuality());
    }

    ConfAppProtos.CmmAudioStatus audioStatusObj = user.getAudioStatusObj();
    if (audioStatusObj != null) {
      InMeetingUserInfoImpl.AudioStatusImpl audioStatusImpl = (InMeetingUserInfoImpl.AudioStatusImpl)userInfo.getAudioStatus();
      audioStatusImpl.setAudioMuted(audioStatusObj.getIsMuted());
      audioStatusImpl.setTalking(audioStatusObj.getIsTalking());
      audioStatusImpl.setAudioType(audioStatusObj.getAudiotype());
    }

    // Webinar attendee status is filled in only for view-only users.
    if (user.isViewOnlyUser() || user.isViewOnlyUserCanTalk()) {
      InMeetingUserInfoImpl.WebinarAttendeeStatusImpl webinar = (InMeetingUserInfoImpl.WebinarAttendeeStatusImpl) userInfo.getWebinarAttendeeStatus();
      webinar.setAttendeeCanTalk(user.isViewOnlyUserCanTalk());
    }

    return userInfo;
  }

  public static boolean canShowFeatureDefault() {
    return canShowFeature(true);
  }

  /**
   * Each check short-circuits. Passing checkWebinar as false skips only the last check, which is
   * the whole difference between isMeetingReady and canShowFeatureDefault.
   */
  public static boolean canShowFeature(boolean checkWebinar) {
    if (!isConfAppCreated()) {
      return false;
    }

    if (!ConfConnectionHelper.isConnected()) {
      return false;
    }

    if(isConfSilentMode()){
        return false;
    }

    if (checkWebinar && isWebinarWithOption()){
        return false;
    }
    return true;
  }

  /**
   * Reads the current instance's context; a missing context counts as not silent.
   */
  public static boolean isConfSilentMode() {
      CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
      if (confContext == null) {
          return false;
      }
      return confContext.inSilentMode();
  }


  /**
   * Beyond the base gate, it also needs at least one camera, a default context and a reported GPU
   * version. Device support and the context's virtual-background setting must be on, and
   * erase-background must be off.
   */
  public static boolean canUseVirtualBackground() {
    if (!canShowFeatureDefault()) {
      return false;
    }

    if (isWebinarWithOption()) {
      return false;
    }

    if (ZMCameraMgr.getNumberOfCameras() <= 0) {
      return false;
    }

    IDefaultConfContext context =  ConfInstMgr.getInstance().getDefaultConfContext();
    if(context == null){
        return false;
    }

    String gpuVersion = DeviceInfo.getGpuVersion();
    if (gpuVersion == null) {
      return false;
    }

    return DeviceCapabilities.isVideoBackgroundSupported() && context.isVideoVirtualBkgndEnabled()
            && !EraseBackgroundHelper.getInstance().isEraseBackgroundOpened();
  }

  public static boolean isWebinar() {
    CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
    return confContext != null && confContext.isWebinar();
  }

  public static boolean isWebinarWithOption() {
    return isWebinar() && ViewOnlyMeetingUtils.isViewOnlyMeeting2();
  }

  /**
   * Buddy roles 0, 1 and 2 map to attendee, panelist and host, and any other value leaves
   * USERROLE_NONE. Unlike the CmmUser overload, the attendee talk permission is set for every
   * buddy.
   */
  public static InMeetingUserInfo toInMeetingUserInfo(ZoomQABuddy buddy) {
    InMeetingUserInfoImpl userInfo = new InMeetingUserInfoImpl();
    userInfo.setUserId(buddy.getNodeID());
    userInfo.setUserName(buddy.getName());
    userInfo.setRaiseHandState(buddy.getRaiseHandStatus());
    InMeetingUserRole role = InMeetingUserRole.USERROLE_NONE;
    switch (buddy.getRole()) {
      case 0:
        role = InMeetingUserRole.USERROLE_ATTENDEE;
        break;
      case 1:
        role = InMeetingUserRole.USERROLE_PANELIST;
        break;
      case 2:
        role = InMeetingUserRole.USERROLE_HOST;
        break;
    }
    userInfo.setInMeetingUserRole(role);
    InMeetingUserInfoImpl.WebinarAttendeeStatusImpl webinar = (InMeetingUserInfoImpl.WebinarAttendeeStatusImpl) userInfo.getWebinarAttendeeStatus();
    webinar.setAttendeeCanTalk(buddy.isAttendeeCanTalk());
    return userInfo;
  }

  public static boolean isMeetingReady() {
    return canShowFeature(false);
  }

  /**
   * This method and isLiveStreamEventSuppressed are both the negation of canShowFeatureDefault.
   */
  public static boolean shouldIgnoreUserEvents() {
    return !canShowFeatureDefault();
  }

  public static boolean isLiveStreamEventSuppressed() {
    return !canShowFeatureDefault();
  }

  /**
   * Uses the user returned by ConfUserUtil.getUserAt(1) and is true when that user exists and is
   * host or co-host; canEndMeeting, by contrast, requires host.
   */
  public static boolean canManageRawLiveStreamPrivilege() {
    CmmUser me = ConfUserUtil.getUserAt(1);
    return me != null && me.isHostCoHost();
  }

  public static boolean canEndMeeting() {
    CmmUser me = ConfUserUtil.getUserAt(1);
    return me != null && me.isHost();
  }
}
