/*
 * Turns conference user callbacks into LiveData values for the UI. onUserEvents copies each event
 * batch into an ItemPage published on ON_USER_EVENTS. handleUserEvent consumes such a page: it
 * looks up every listed user in the conference instance and publishes a ConfPipUiState on
 * ON_USER_UI_EVENTS. Status callbacks are routed by code to channels indexed by that code, and
 * host changes produce a FlagHolder on HOST_CHANGE. The overrides first give the superclass the
 * event and return true at once if it handled it.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class UserConfPipViewModel extends BaseConfUiController
{
  public UserConfPipViewModel(@NonNull ZmBaseConfViewModel viewModel) {
    super(viewModel);
  }

  @NonNull
  @Override
  protected String getLogTag() {
    return "ZmUserConfPipModel";
  }

  public void handleUserEvent(@NonNull ItemPage userEventsInfo) {
    ZMLog.d(getLogTag(), "handleOnUserEvent userEventsInfo.getTotal() " + userEventsInfo.getTotal());
    IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
    // Without a default conference context the unencrypted prompt counts as disabled, so no
    // unencrypted flag is raised below.
    boolean isUnencryptedEnable = defaultConfContext != null && defaultConfContext.isUnencryptedDataPromptEnabled();
    List<UserEventInfo> pendingRequestList = userEventsInfo.getItems();
    // The value from getStart is also used below as the conference instance to query. The value
    // from getTotal selects the branch.
    ConfPipUiState confPipUiState = new ConfPipUiState(userEventsInfo.getStart(), userEventsInfo.getTotal());
    ZmMutableLiveData<ConfPipUiState> confPipUiStateLiveData = getConfLiveData(ZmConfLiveDataType.ON_USER_UI_EVENTS);
    // With no channel registered, the method returns before any user lookup and publishes nothing.
    if (confPipUiStateLiveData == null) {
      return;
    }

    ArrayList<Long> userList = new ArrayList<>();
    int eventType = userEventsInfo.getTotal();
    CmmUser showUser = null;
    boolean isSilent = false;
    // Three cases are handled: 0, 1 and 2. Any other value returns without publishing, and so does
    // case 2 with an empty list.
    if (eventType != 0) {
      if (eventType != 1) {
        if (eventType != 2) {
          return;
        }
        if (pendingRequestList.isEmpty()) {
          return;
        }

        // Users are looked up among current participants. A user not found is treated as
        // unencrypted whenever the prompt is enabled.
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(userEventsInfo.getStart());
        for (UserEventInfo pendingRequest : pendingRequestList) {
          userList.add(pendingRequest.getUserId());
          CmmUser user = confInst.getUserById(pendingRequest.getUserId());
          if (user == null) {
            confPipUiState.setHasUnencryptedUser(isUnencryptedEnable);
            continue;
          }
          if (!confPipUiState.hasUnencryptedUser() && isUnencryptedEnable && user.isUnencrypted()) {
            confPipUiState.setHasUnencryptedUser(true);
          }
          if (!user.inSilentMode()) {
            isSilent = true;
          }
        }

        confPipUiState.setUserIds(userList);
        // The silent flag also needs the silent-mode tip feature flag; otherwise it stays unset.
        if (isSilent && FeatureFlags.isSilentModeTipEnabled()) {
          confPipUiState.setSilentModeFlag(true);
        }

      } else {
        IConfInst iConfInst = ConfInstMgr.getInstance().getConfInst(userEventsInfo.getStart());
        // Case 1 resolves users through getLeftUserById on the user list. A null list ends the
        // method without publishing.
        CmmUserList userList2 = iConfInst.getUserList();
        if (userList2 == null) {
          return;
        }
        for (UserEventInfo pendingRequest : pendingRequestList) {
          userList.add(pendingRequest.getUserId());
          CmmUser user = userList2.getLeftUserById(pendingRequest.getUserId());
          if (!confPipUiState.hasUnencryptedUser() && isUnencryptedEnable && user != null && user.isUnencrypted()) {
            confPipUiState.setHasUnencryptedUser(true);
          }
          // Failover users are skipped. showUser ends up as the last listed user who is not a
          // failover user and for whom isViewOnlyUserCanTalk is false.
          if (user != null && !user.isFailoverUser()) {
            if (!user.isViewOnlyUserCanTalk()) {
              showUser = user;
            }
            if (user.inSilentMode()) {
              isSilent = true;
            }
          }
        }
        confPipUiState.setUserIds(userList);
        // A screen name is set only when a user was picked, the join/leave tip is enabled and the
        // name is non-empty. Otherwise the state carries no name.
        if (showUser != null) {
          if (MeetingUtils.shouldShowUserJoinLeaveTip()) {
            String screenName = showUser.getScreenName();
            if (!StringHelper.isEmpty(screenName)) {
              confPipUiState.setScreenName(screenName);
            }
          }
        }
        if ((isSilent) && FeatureFlags.isSilentModeTipEnabled()) {
          confPipUiState.setSilentModeFlag(true);
        }
      }
    } else {
      // Case 0 with an empty list skips the per-user work but still sets the view mode and auth
      // flag below.
      if (!pendingRequestList.isEmpty()) {
        confPipUiState.setUsersJoined(true);

        IConfInst iConfInst = ConfInstMgr.getInstance().getConfInst(userEventsInfo.getStart());
        for (UserEventInfo pendingRequest : pendingRequestList) {
          userList.add(pendingRequest.getUserId());
          CmmUser user = iConfInst.getUserById(pendingRequest.getUserId());
          if (user == null) {
            confPipUiState.setHasUnencryptedUser(isUnencryptedEnable);
          } else {
            if (!confPipUiState.hasUnencryptedUser() && isUnencryptedEnable && user.isUnencrypted()) {
              confPipUiState.setHasUnencryptedUser(true);
            }
            // Only events whose own type is 0 can pick the user whose name is shown. Other events
            // still add their user id and can raise the unencrypted and silent flags.
            if (pendingRequest.getType() == 0
                && !user.isFailoverUser()
                && !user.isViewOnlyUserCanTalk()) {
              showUser = user;
            }
            if (user.inSilentMode()) {
              isSilent = true;
            }
          }
        }
        confPipUiState.setUserIds(userList);
        if (showUser != null) {
          if (MeetingUtils.shouldShowUserJoinLeaveTip()) {
            String screenName = showUser.getScreenName();
            if (!StringHelper.isEmpty(screenName)) {
              confPipUiState.setScreenName(screenName);
            }
          }
        }
        if (isSilent && FeatureFlags.isSilentModeTipEnabled()) {
          confPipUiState.setSilentModeFlag(true);
        }
      }

      // Priority order: silent mode wins over the present-room UI, and the normal conference view
      // is the fallback.
      if (ConfHelper.isInSilentModeNow()) {
        confPipUiState.setViewMode(ZmConfViewMode.SILENT_VIEW);
      } else if (ConfInstMgr.getInstance().getUiCtrl().isShowPresentRoomUI()) {
        confPipUiState.setViewMode(ZmConfViewMode.PRESENT_ROOM_LAYER);
      } else {
        confPipUiState.setViewMode(ZmConfViewMode.CONF_VIEW);
      }

      CmmUser myself = CurrentUserHelper.getCurrentUser();
      // Requires an E2EE meeting and the current user's auth status equal to 3; any other status
      // leaves the flag unset.
      if (defaultConfContext != null && defaultConfContext.isE2EEncMeeting()
          && myself != null && myself.getUserAuthStatus() == 3) {
        confPipUiState.setAuthStatusFlag(true);
      }
    }
    // Reached only by cases 0, 1 and 2 after their early exits; every other path has already
    // returned.
    confPipUiStateLiveData.setValue(confPipUiState);
  }

  public void onHostChanged(ShareSourceInfo evt) {
    // While disconnected, nothing is published.
    if (!ConfConnectionHelper.isConnected()) {
      return;
    }

    CmmUser user = CurrentUserHelper.getCurrentUser();
    boolean isHost = user != null && user.isHost();
    boolean isCoHost = user != null && user.isCoHost();
    FlagHolder hostChangeState = new FlagHolder();
    // The result flag comes from whether the event refers to the local user.
    hostChangeState.setHostChangeResult(ConfHelper.isMyself(evt));
    hostChangeState.setCoHost(isCoHost);
    hostChangeState.setHost(isHost);
    // Set only for the host, when the count from getClientWithoutOnHoldUserCount(true) is at least
    // 2. For example, a host with a count of 2 gets true, while a count of 1 or a non-host leaves
    // it unset.
    if (ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(true) >= 2 && isHost) {
      hostChangeState.setHasOtherUsers(true);
    }
    ZmMutableLiveData<FlagHolder> hostChangeStateLiveData = getConfLiveData(ZmConfLiveDataType.HOST_CHANGE);
    if (hostChangeStateLiveData != null) {
      hostChangeStateLiveData.setValue(hostChangeState);
    }
  }

  @Override
  public boolean onUserStatusChanged(int confInst, int status, long userId, int param) {
    // If the superclass consumed the status, none of the routing below runs.
    if(super.onUserStatusChanged(confInst,status,userId,param)){
      return true;
    }
    ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d",
        confInst, status, userId, param);
    ZmMutableLiveData<ShareSourceInfo> confLiveData = null;
    ShareSourceInfo userStatusEvent;
    // Each handled code posts a ShareSourceInfo to the channel at the same index. Codes 1 and 50
    // post but return false. Code 51 uses setValue and returns true. Codes 46, 88, 93, 94 and 99
    // return true even when their channel is missing. Any other code returns false.
    switch (status) {
      case 1:
        confLiveData = getLiveDataByIndex(1);
        if (confLiveData != null) {
          confLiveData.postValue(new ShareSourceInfo(confInst, userId));
        }
        return false;
      case 50:
        confLiveData = getLiveDataByIndex(50);
        if (confLiveData != null) {
          confLiveData.postValue(new ShareSourceInfo(confInst, userId));
        }
        return false;
      case 51:
        confLiveData = getLiveDataByIndex(51);
        if (confLiveData != null) {
          confLiveData.setValue(new ShareSourceInfo(confInst, userId));
        }
        return true;
      case 46:
        confLiveData = getLiveDataByIndex(status);
        if(confLiveData==null){
          return true;
        }
        userStatusEvent = new ShareSourceInfo(confInst, userId);
        break;
      case 88:
        confLiveData = getLiveDataByIndex(status);
        if(confLiveData==null){
          return true;
        }
        userStatusEvent = new ShareSourceInfo(confInst, userId);
        break;
      case 93:
        confLiveData = getLiveDataByIndex(status);
        if (confLiveData == null) {
          return true;
        }
        userStatusEvent = new ShareSourceInfo(confInst, userId);
        break;
      case 94:
        confLiveData = getLiveDataByIndex(status);
        if(confLiveData==null){
          return true;
        }
        userStatusEvent = new ShareSourceInfo(confInst, userId);
        break;
      case 99:
        confLiveData = getLiveDataByIndex(status);
        if(confLiveData==null){
          return true;
        }
        userStatusEvent = new ShareSourceInfo(confInst, userId);
        break;
      default:
        return false;
    }
    // Reached only from the cases that break, so confLiveData is non-null here. For example,
    // status 93 posts ShareSourceInfo(confInst, userId) to channel 93.
    confLiveData.postValue(userStatusEvent);
    return true;
  }

  @Override
  public boolean onUserEvents(int confInst, boolean isGroupCall, int eventType, List<UserEventInfo> requestList) {
    ZMLog.d(getLogTag(), "onUserEvents isLargeGroup=%b eventType=%d userEvents size=%d",
        isGroupCall, eventType, requestList.size());
    // The list is copied so later changes to the caller's list do not alter the published page.
    List<UserEventInfo> list = new ArrayList<>(requestList);
    ZmMutableLiveData<ItemPage> userLiveData = getConfLiveData(ZmConfLiveDataType.ON_USER_EVENTS);
    if (null != userLiveData) {
      // The page is built from the instance, group flag, event type and copied list.
      // handleUserEvent later reads this page back through getStart, getTotal and getItems.
      userLiveData.setValue(new ItemPage(confInst, isGroupCall, eventType, list));
    }
    // The scene model's page count is refreshed after publishing, whether or not a channel
    // existed. The method always reports the events as handled.
    if (null != viewModel2) {
      SceneConfModel model = (SceneConfModel) viewModel2.getConfModel(SceneConfModel.class.getName());
      if (model != null) {
        model.refreshPageContentCount();
      }
    }
    return true;
  }

  public void onUserStatusNotify(@NonNull ShareSourceInfo evt) {
    // Only events about the local user in the given instance set channel 193 to true; others are
    // ignored.
    if (ConfHelper.isMyselfByInst(evt.getConfInstType(), evt.getUserId())) {
      ZmMutableLiveData<Object> winCertifyEvent = getLiveDataById(193);
      if (winCertifyEvent != null) {
        winCertifyEvent.setValue(true);
      }
    }
  }

  @Override
  public boolean onUsersStatusChanged(int confInst, boolean isGroupCall, int userCmd, @NonNull List<Long> userIds) {
    if(super.onUsersStatusChanged(confInst,isGroupCall,userCmd,userIds)){
      return true;
    }

    ZMLog.d(getLogTag(), "onUsersStatusChanged instType=%d isLargeGroup=%b userCmd=%d userIds size=%d",
        confInst, isGroupCall, userCmd, userIds.size());
    // Only commands 15 and 16 are handled, and both go to the channel at index 16. Other commands
    // return false.
    if (userCmd != 15 && userCmd != 16) {
      return false;
    }
    ZmMutableLiveData<UserInstTypeInfos> userStatusLiveData = getLiveDataByIndex(16);
    // With no active observer the update is dropped, yet the method still returns true.
    if (userStatusLiveData != null && userStatusLiveData.hasActiveObservers()) {
      userStatusLiveData.setValue(new UserInstTypeInfos(confInst, userIds));
    }
    return true;
  }
}
