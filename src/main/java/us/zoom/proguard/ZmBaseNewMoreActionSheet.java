/*
 * Builds and handles the "more actions" sheet shown during a meeting. setData collects menu
 * entries from the current conference, user and feature state into the adapter, and onActionClick
 * dispatches a tapped entry by its action code to a handler. Both share mMenuAdapter, which
 * initDataSet must create before setData can fill it, and mLiveStreamChannelItems, which setData
 * refreshes and the live-stream handlers read. Several handlers edit single entries in place
 * through updateAction or removeItems, or rebuild all entries through setData. Permission results,
 * raise-hand and emoji callbacks also arrive here, and subclasses supply the BO, GR, connect-audio
 * and cloud-document behaviour through abstract hooks.
 */
package us.zoom.proguard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZmPairRoomActivity;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmFeedbackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.LiveStreamChannelItem;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.moreactionhelper.ZmMoreActionMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionSendingPanel;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.view.FullTranscriptLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.zapp.IZmZappService;
import us.zoom.module.data.types.ZmZappMsgType;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class ZmBaseNewMoreActionSheet extends BaseMoreActionSheet
  implements ZmEmojiReactionSendingPanel.OnSelectListener
{
  /**
   * Channels for the live-stream entries. The list is created lazily and cleared on each
   * successful getLiveStreamChannels call, so it reflects only the latest status;
   * showLiveStreamOptions reads it to add entries.
   */
  private List<LiveStreamChannelItem> mLiveStreamChannelItems;
  
  /**
   * Collapses the live-stream sub-entries by removing actions 52 through 55, the same codes
   * onActionClick routes to startLiveStream. A null adapter makes this a no-op.
   */
  private void HideLiveStreamOptions()
  {
    ContextMenuAdapter menuAdapter = this.mMenuAdapter;
    if (menuAdapter != null) {
      menuAdapter.removeItems(new int[] { 53, 52, 54, 55 });
    }
  }
  
  /**
   * Returns the item's extra data only when it is a String, which is how live-stream entries carry
   * their channel key. A null item, or any other kind of extra data, yields null, and
   * startLiveStream then does nothing.
   */
  private String getChannelKey(ActionItem item)
  {
    if ((item != null) && (item.getExtraData() != null) && ((item.getExtraData() instanceof String))) {
      return (String)item.getExtraData();
    }
    return null;
  }
  
  /**
   * Rebuilds mLiveStreamChannelItems from the conference status by scanning for an entry whose
   * non-empty key equals the configured YouTube key string. Without a context it returns before
   * clearing, so the previous contents stay.
   */
  private void getLiveStreamChannels(IDefaultConfStatus status)
  {
    Context context = getContext();
    if (context == null) {
      return;
    }
    if (this.mLiveStreamChannelItems == null) {
      this.mLiveStreamChannelItems = new ArrayList<>();
    }
    // Clearing before the scan means a status with no matching channel leaves the list empty
    // rather than holding channels from an earlier build.
    this.mLiveStreamChannelItems.clear();
    List<LiveStreamChannelItem> liveChannelsList = status.getLiveChannelsList();
    if ((liveChannelsList != null) && (liveChannelsList.size() > 0))
    {
      Iterator<LiveStreamChannelItem> iterator = liveChannelsList.iterator();
      while (iterator.hasNext())
      {
        LiveStreamChannelItem item = iterator.next();
        // Only the first YouTube channel is kept.
        if ((item != null) && (!StringUtils.isEmpty(item.getChannelKey())) && (item.getChannelKey().equals(context.getString(R.string.zm_youtube_live_key))))
        {
          this.mLiveStreamChannelItems.add(item);
          return;
        }
      }
    }
  }
  
  /**
   * Decides whether the disconnect-audio entry is offered. Recording being enabled in the foldable
   * helper hides it, as does a missing user, audio status or conference status. Traced: audio type
   * 1 with PSTN-join-with-client-only returns true at once; type 2 returns false; type 1 while the
   * status reports dial-in returns false. Any other case, such as type 0, shows the entry unless
   * the subclass's isDisconnectAudioDisabled returns true.
   */
  private boolean canDisconnectItemShow()
  {
    if (FoldableConfHelper.getInstance().isRecordingEnabled()) {
      return false;
    }
    CmmUser user = CurrentUserHelper.getCurrentUser();
    if (user == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
    if (audioStatus == null) {
      return false;
    }
    long audioType = audioStatus.getAudiotype();
    IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
    if (status == null) {
      return false;
    }
    // This check runs before the general rule, so the client-only PSTN case shows the entry even
    // when isDisconnectAudioDisabled is true or the status reports dial-in.
    if ((MeetingUtils.isPSTNJoinWithZoomClientOnly()) && (1L == audioType)) {
      return true;
    }
    return (2L != audioType) && (!isDisconnectAudioDisabled()) && ((1L != audioType) || (!status.isDialIn()));
  }
  
  private boolean isLiveOn(IDefaultConfStatus status)
  {
    return false;
  }
  
  private boolean needShowLiveStremOptions()
  {
    return false;
  }
  
  /**
   * Records the open-chat event, then opens the chat page with this sheet's fragment arguments.
   */
  private void onChatClicked(ZMActivity activity)
  {
    AnnotationSettingsTracker.trackOpenChat();
    MeetingUtils.openChatPage(activity, getArguments());
  }
  
  /**
   * Focus mode toggles asymmetrically: turning it off happens immediately, while turning it on
   * goes through a confirmation dialog. Actions 57 and 58 both land here, so the current state,
   * not the tapped entry, picks the branch.
   */
  private void onClickFocusMode(ZMActivity activity)
  {
    if (ConfInstMgr.getInstance().getDefaultConfInst().isMeetingFocusModeOn()) {
      ConfInstMgr.getInstance().getDefaultConfInst().turnMeetingFocusModeOnOff(false);
    } else {
      ConfirmStartFocusModeDialog.showDialog(activity.getSupportFragmentManager());
    }
  }
  
  /**
   * Actions 64 and 65 both toggle the bullet emoji view. The label setData chose reflects whether
   * the view is currently shown.
   */
  private void onClickReactions(ZMActivity activity)
  {
    ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().toggleBulletEmojiView(activity);
  }
  
  /**
   * If the information-barrier check blocks recording, a dialog explains this instead. Otherwise
   * recording starts through the disclaimer flow.
   */
  private void onClickStartRecord(Activity activity)
  {
    if (MeetingUtils.isRecordDisabledByInfoBarrier(1))
    {
      ConfDialogFactory dialog = ConfDialogFactory.newInstance(R.string.zm_msg_record_disabled_by_infobarrier_240274, R.string.zm_title_record_disabled_by_infobarrier_240274);
      dialog.show(getFragmentManager(), dialog.getClass().getName());
    }
    else
    {
      MeetingUtils.startRecordingWithDisclaimer((ZMActivity)activity);
    }
  }
  
  /**
   * Actions 42 and 56 both come here, and the current policy picks the branch, not the tapped
   * entry. Nothing happens without an audio session. With audio sharing enabled, a disallowed
   * keep-original-input state shows a prompt. An allowed state is switched off, and
   * setNeedEnableOriginalSoundAfterShare(false) runs only if that call reports success. Without
   * audio sharing the setting is simply flipped, so allowed becomes disabled and the reverse.
   */
  private void onEnableOriginalSoundClicked(ZMActivity activity)
  {
    AudioSessionMgr audioSessionMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
    if (audioSessionMgr != null)
    {
      boolean keepOriInputAllowed = AudioPolicyHelper.isMicKeepOriInputAllowed();
      if (ZmCommonShareUtils.isAudioShareEnabled2())
      {
        if (!keepOriInputAllowed) {
          OriginalSoundPromptDialog.show(activity);
        } else if (audioSessionMgr.setEnableMicKeepOriInput(false)) {
          ZmCommonShareUtils.setNeedEnableOriginalSoundAfterShare(false);
        }
      }
      else
      {
        audioSessionMgr.setEnableMicKeepOriInput(!keepOriInputAllowed);
      }
    }
  }
  
  /**
   * The arrow icon doubles as the expanded or collapsed state. A next-arrow icon means collapsed,
   * so the tap swaps in the down arrow and adds the channel entries. Any other icon collapses them
   * again and restores the next arrow.
   */
  private void onLivewStreamOptionsClicked(ActionItem item)
  {
    int iconRes = item.getIconRes();
    int nextArrow = R.drawable.zm_next_arrow;
    if (iconRes == nextArrow)
    {
      item.setIconRes(R.drawable.zm_ic_down_arrow);
      showLiveStreamOptions();
    }
    else
    {
      item.setIconRes(nextArrow);
      HideLiveStreamOptions();
    }
  }
  
  /**
   * When a host is already present, the sheet rebuilds its entries through setData, with the
   * activity as the context. Otherwise the login-as-host alert is shown.
   */
  private void onLoginAsHostClicked(ZMActivity activity)
  {
    IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
    if ((status != null) && (status.hasHostinMeeting()))
    {
      setData(activity);
      return;
    }
    LoginAsHostAlertDialog.show(activity);
  }
  
  /**
   * Resets the permission-request time on the host activity when it supports that, then checks
   * camera permission with request code 2000. When the check returns true, video effects open and
   * the sheet closes right away. Otherwise handleRequestPermissionResult finishes the flow by
   * matching the same code. onActionClick passes the false result straight back for action 50.
   */
  private boolean onVEClicked()
  {
    FragmentActivity activity = getActivity();
    if (activity instanceof ZmBaseConfPermissionActivity) {
      ((ZmBaseConfPermissionActivity)activity).resetRequestPermissionTime();
    }
    if (PermissionUIUtils.checkAndRequestPermission(activity, Manifest.permission.CAMERA, 2000))
    {
      VideoEffectsMgr.getInstance().openVideoEffects(activity);
      dismiss();
    }
    return false;
  }
  
  /**
   * Adds or replaces the claim-host entry (action 44). This happens only for a user who is neither
   * host/co-host nor BO moderator, when the meeting has no host, focus is not suppressed and the
   * preference "sdk_enable_claim_host_with_hostkey" is true. That preference defaults to false, so
   * an unset value never shows the entry. Nothing changes while in GR or without a context or
   * adapter.
   */
  private void setRecordItem(CmmUser user, IDefaultConfStatus status)
  {
    Context context = getContext();
    if ((context != null) && (this.mMenuAdapter != null))
    {
      if (GRMgr.getInstance().isInGR()) {
        return;
      }
      boolean hostCoHost = user.isHostCoHost();
      boolean boModerator = user.isBOModerator();
      int primaryColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
      if ((!hostCoHost) && (!boModerator) && (!status.hasHostinMeeting()) && (!ConfHelper.isMeetingFocusSuppressed()) && (PreferenceUtil.readBooleanValue("sdk_enable_claim_host_with_hostkey", false))) {
        this.mMenuAdapter.updateAction(44, new ActionItem(context.getString(R.string.zm_btn_claim_as_host), 44, primaryColor));
      }
    }
  }
  
  private boolean showEmoji()
  {
    if (FoldableConfHelper.getInstance().isEmojiHidden()) {
      return false;
    }
    if (ZmVideoMultiInstHelper.shouldUseBulletEmoji()) {
      return ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow();
    }
    return true;
  }
  
  /**
   * Adds a live-stream entry (action 52) for each stored channel whose key equals the configured
   * YouTube key. The item is given that key string so getChannelKey can return it on tap. At least
   * one stored channel and an adapter are required, and HideLiveStreamOptions removes these
   * entries again.
   */
  private void showLiveStreamOptions()
  {
    Context context = getContext();
    if (context != null)
    {
      List<LiveStreamChannelItem> channelItems = this.mLiveStreamChannelItems;
      if ((channelItems != null) && (channelItems.size() >= 1) && (this.mMenuAdapter != null)) {
        for (LiveStreamChannelItem item : this.mLiveStreamChannelItems) {
          if ((item != null) && (!StringUtils.isEmpty(item.getChannelKey())))
          {
            String channelKey = item.getChannelKey();
            int youtubeLiveKey = R.string.zm_youtube_live_key;
            if (channelKey.equals(context.getString(youtubeLiveKey))) {
              this.mMenuAdapter.add(new ActionItem(context.getString(R.string.zm_youtube_live_title_179218), 52, context.getString(youtubeLiveKey), context.getResources().getColor(R.color.zm_v2_txt_primary)));
            }
          }
        }
      }
    }
  }
  
  /**
   * Opens the Zapp launcher in a SimpleActivity only when the Zapp service is available, the
   * security policy enables Zapps and the host is a ZMActivity. Otherwise the tap does nothing.
   * The bundle tags the launch with PROCESS set to CONF.
   */
  private void showZappPage()
  {
    IZmZappService service = MainThreadFacade.getInstance().getService(IZmZappService.class);
    if ((service != null) && (SecurityPolicyChecker.isZappEnabled()))
    {
      FragmentActivity activity = getActivity();
      if (activity instanceof ZMActivity)
      {
        Bundle bundle = BundleUtils.createSingleBundle("PROCESS", "CONF");
        SimpleActivity.show((ZMActivity)activity, service.getMainZappFragmentClass(ZmZappMsgType.OPEN_ZAPP_LAUNCHER_CONTEXT), bundle, -1, 3, false, 2);
      }
    }
  }
  
  /**
   * Each step can stop silently: an empty key, no conference context or no URL for that key leaves
   * the sheet open. Only a resolved URL is opened through the default handler, using the
   * application context, and the sheet closes after that.
   */
  private void startLiveStream(String channelKey)
  {
    if (StringUtils.isEmpty(channelKey)) {
      return;
    }
    IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
    if (confContext == null) {
      return;
    }
    String liveUrl = confContext.getLiveUrlByKey(channelKey);
    if (StringUtils.isEmpty(liveUrl)) {
      return;
    }
    ZmIntentUtils.openUrlDefault(VideoBoxApplication.getGlobalContext(), liveUrl);
    dismiss();
  }
  
  /**
   * Toggles lobby streaming for action 94 from the current status: a started lobby is switched
   * with 0, a stopped one with 1. The ismCanLobbyStartStop guard skips the call while a start or
   * stop is still pending, so taps in that window are only logged.
   */
  private void switchLobby()
  {
    if (!ConfDataHelper.getInstance().ismCanLobbyStartStop())
    {
      ZMLog.d("more action sheet", "switchLobby: is Preparing or is Stoping");
      return;
    }
    IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
    if (status == null)
    {
      ZMLog.d("more action sheet", "switchLobby: confStatus is null!!");
      return;
    }
    if (status.isLobbyStart()) {
      MeetingUtils.switchLobby(0);
    } else {
      MeetingUtils.switchLobby(1);
    }
  }
  
  /**
   * Applies the same claim-host rule as setRecordItem, and additionally skips it inside a new BO
   * meeting. setData calls this right after clearing the adapter and before the collected items
   * are appended.
   */
  private void updateClaimHostItem(CmmUser user, IDefaultConfStatus status)
  {
    Context context = getContext();
    if ((context != null) && (this.mMenuAdapter != null) && (!GRMgr.getInstance().isInGR()) && (!BoServiceHelper.isInNewBoMeeting()))
    {
      boolean hostCoHost = user.isHostCoHost();
      boolean boModerator = user.isBOModerator();
      int primaryColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
      if ((!hostCoHost) && (!boModerator) && (!status.hasHostinMeeting()) && (!ConfHelper.isMeetingFocusSuppressed()) && (PreferenceUtil.readBooleanValue("sdk_enable_claim_host_with_hostkey", false))) {
        this.mMenuAdapter.updateAction(44, new ActionItem(context.getString(R.string.zm_btn_claim_as_host), 44, primaryColor));
      }
    }
  }
  
  /**
   * Subclass hook for action 37. setData offers that entry only when the end-all-BO panel may be
   * shown.
   */
  protected abstract void endAllBO();
  
  @Override
  public int getExtraHeight()
  {
    return 0;
  }
  
  /**
   * Handles the camera request started by onVEClicked. Each CAMERA entry in the result closes the
   * sheet. Only a grant with request code 2000 also notifies the camera manager and opens video
   * effects. Null arrays or a missing activity do nothing, and a host that is not a ZMActivity is
   * reported as a ClassCastException without throwing.
   */
  protected void handleRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults)
  {
    if ((permissions != null) && (grantResults != null))
    {
      if (getActivity() == null) {
        return;
      }
      if (!(getActivity() instanceof ZMActivity))
      {
        ErrorReporter.reportRuntimeException(new ClassCastException("ZmBaseNewMoreActionSheet-> handleRequestPermissionResult: " + getActivity()));
        return;
      }
      ZMActivity activity = (ZMActivity)getActivity();
      int i = 0;
      while (i < permissions.length)
      {
        if (Manifest.permission.CAMERA.equals(permissions[i]))
        {
          if ((grantResults[i] == PackageManager.PERMISSION_GRANTED) && (requestCode == 2000))
          {
            ZMCameraMgr.onUserApproveCameraPermission();
            VideoEffectsMgr.getInstance().openVideoEffects(activity);
          }
          dismiss();
        }
        i += 1;
      }
    }
  }
  
  /**
   * The adapter is created before setData because setData returns immediately when mMenuAdapter is
   * null. A detached fragment with no context skips both steps.
   */
  @Override
  protected void initDataSet()
  {
    Context context = getContext();
    if (context == null) {
      return;
    }
    this.mMenuAdapter = new ZmBaseMenuActionSheetAdapter<>(context);
    setData(context);
  }
  
  /**
   * Subclass hook read by canDisconnectItemShow. Returning true hides the disconnect entry, except
   * in the client-only PSTN case with audio type 1.
   */
  protected abstract boolean isDisconnectAudioDisabled();
  
  /**
   * Dispatches a tapped entry by its action code, and ignores input that is not an ActionItem,
   * returning true. Codes 35, 105, 108, 110 and 62232 are tested first and the rest go through the
   * switch; unknown codes reach the default and do nothing. The result is true, also when the
   * activity or adapter is missing, except for action 50, which returns onVEClicked's value, and
   * action 51, which returns false.
   */
  @Override
  @SuppressLint("UnsafeCast")
  public boolean onActionClick(Object item)
  {
    FragmentActivity activity = getActivity();
    if ((activity != null) && (this.mMenuAdapter != null))
    {
      if (!(item instanceof ActionItem)) {
        return true;
      }
      ActionItem actionItem = (ActionItem)item;
      ZMLog.d("more action sheet", "onClick: item : " + actionItem.getAction());
      int action = actionItem.getAction();
      if (action != 35)
      {
        if (action != 105)
        {
          if (action != 108)
          {
            if (action != 110)
            {
              if (action != 62232)
              {
                switch (action)
                {
                case 37: 
                  endAllBO();
                  break;
                case 38: 
                  AnnotationSettingsTracker.trackDisconnect();
                  AudioStatusMgr.getInstance().disconnectAudio();
                  break;
                case 39: 
                  InMeetingSettingsActivity.show((ZMActivity)activity, 1);
                  break;
                case 40: 
                  onChatClicked((ZMActivity)activity);
                  break;
                case 41: 
                  LanguageInterpretationFragment.show((ZMActivity)activity);
                  break;
                case 42: 
                // The disable (42) and enable (56) original-sound entries share one handler, which
                // reads the current policy itself.
                case 56: 
                  onEnableOriginalSoundClicked((ZMActivity)activity);
                  break;
                case 43: 
                  onLoginAsHostClicked((ZMActivity)activity);
                  break;
                case 44: 
                  onClaimHostRoleClicked((ZMActivity)activity);
                  break;
                case 45: 
                  ZoomMeetingSDKParticipantHelper.getInstance().reclaimHost();
                  break;
                case 46: 
                  ConfInstMgr.getInstance().getConfInst(1).handleConfCmd(171);
                  break;
                case 47: 
                  ConfInstMgr.getInstance().getConfInst(1).handleConfCmd(172);
                  break;
                case 48: 
                  FullTranscriptLauncher.show((ZMActivity)activity);
                  break;
                case 49: 
                  InMeetingSettingsActivity.show((ZMActivity)activity, 0);
                  break;
                case 50: 
                  return onVEClicked();
                case 51: 
                  onLivewStreamOptionsClicked(actionItem);
                  return false;
                case 52: 
                case 53: 
                case 54: 
                case 55: 
                  startLiveStream(getChannelKey(actionItem));
                  break;
                case 57: 
                case 58: 
                  onClickFocusMode((ZMActivity)activity);
                  break;
                // Acts only when the host is a ZMActivity. With live-transcript requests allowed
                // it shows the request dialog; otherwise it shows the transcript helper screen.
                case 59: 
                  if (getActivity() instanceof ZMActivity)
                  {
                    if (!MeetingUtils.isAllowRequestLiveTranscriptEnabled()) {
                      TranscriptHelper.show((ZMActivity)getActivity());
                    } else {
                      LiveTranscriptRequestDialog.show((ZMActivity)getActivity());
                    }
                  }
                  break;
                case 60: 
                  MeetingUtils.showPoll();
                  break;
                case 62: 
                case 63: 
                  showGRMoveDialog((ZMActivity)activity);
                  break;
                case 64: 
                case 65: 
                  onClickReactions((ZMActivity)activity);
                  break;
                case 66: 
                  MeetingUtils.showQA();
                  break;
                case 91: 
                  ZmLTTMultiInstHelper.onActionEnableMutliLanguageTranscription();
                  break;
                case 92: 
                  ZmLTTMultiInstHelper.onActionDisableMutliLanguageTranscription();
                  break;
                case 93: 
                  showCloudDocumentDashboard(activity);
                  break;
                case 94: 
                  switchLobby();
                  break;
                case 95: 
                  showZappPage();
                  break;
                default: 
                  break;
                }
              }
              else {
                // Action 62232 is delegated to the extra-menu handler held by InstanceHolder.
                InstanceHolder.getInstance().getExtraMenuHandler().onClick(activity);
              }
            }
            else {
              StatisticActionSheet.showSheet(getFragmentManager());
            }
          }
          else {
            ZmPairRoomActivity.show((ZMActivity)getActivity());
          }
        }
        else {
          ZappSidecarService.onClickZapp(activity, ZmZappMsgType.EXT_SIDECAR_RESOURCE_URL.name());
        }
      }
      else {
        onClickStartRecord(activity);
      }
    }
    return true;
  }
  
  /**
   * Subclass hook for action 44, the claim-host entry added by updateClaimHostItem and
   * setRecordItem.
   */
  protected abstract void onClaimHostRoleClicked(ZMActivity activity);
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
  }
  
  @Override
  protected int onGetlayout()
  {
    return R.layout.zm_scroll_more_action_sheet;
  }
  
  /**
   * Raising the hand takes one of three paths. When other dial-out users or call rooms are
   * present, the subclass shows a connect-audio dialog; a view-only user goes through
   * MeetingUtils.raiseHand; anyone else sends user command 41 for their own node ID. Lowering
   * skips the dial-out check and uses raiseHand(false) or command 42. The sheet closes in every
   * case, and true is returned only when a self user and a ZMActivity host are available.
   */
  @Override
  public boolean onRaiseHand(boolean raise)
  {
    IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
    CmmUser myself = confInst.getMyself();
    if ((myself != null) && (getActivity() != null))
    {
      // A host activity of the wrong type is reported, not thrown, and the sheet closes with
      // false.
      if (!(getActivity() instanceof ZMActivity))
      {
        ErrorReporter.reportRuntimeException(new ClassCastException("ZmBaseNewMoreActionSheet-> onRaiseHand: " + getActivity()));
        dismiss();
        return false;
      }
      ZMActivity activity = (ZMActivity)getActivity();
      if (raise)
      {
        if (AudioStatusMgr.getInstance().hasOtherDialOutUserOrCallRooms(1, activity)) {
          showConnectAudioDialog(activity, myself.getNodeId());
        } else if (ConfHelper.isViewOnlyUser()) {
          MeetingUtils.raiseHand(true);
        } else {
          confInst.handleUserCmd(41, myself.getNodeId());
        }
      }
      else if (ConfHelper.isViewOnlyUser()) {
        MeetingUtils.raiseHand(false);
      } else {
        confInst.handleUserCmd(42, myself.getNodeId());
      }
      dismiss();
      return true;
    }
    dismiss();
    return false;
  }
  
  /**
   * In webinars the reaction is sent as a bullet emoji. Otherwise non-verbal feedback goes through
   * the feedback manager, skipped if there is none, and any other choice is sent as an emoji
   * reaction with its skin tone. The sheet closes afterwards in all three cases.
   */
  @Override
  public void onSelectVideoEmojiReaction(int emojiType, int skinTone, boolean isNonVerbalFeedback)
  {
    if (ConfHelper.isWebinar())
    {
      ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().sendBulletEmoji(emojiType, skinTone);
    }
    else if (isNonVerbalFeedback)
    {
      CmmFeedbackMgr feedbackMgr = ConfInstMgr.getInstance().getDefaultConfInst().getFeedbackMgr();
      if (feedbackMgr != null) {
        feedbackMgr.sendNonVerbalFeedback(emojiType);
      }
    }
    else
    {
      ConfInstMgr.getInstance().getDefaultConfInst().sendEmojiReaction(emojiType, skinTone);
    }
    dismiss();
  }
  
  /**
   * Sends a reaction given as an emoji string rather than a type code, then closes the sheet.
   */
  @Override
  public void onSelectVideoEmojiReaction(String emoji)
  {
    ConfInstMgr.getInstance().getDefaultConfInst().sendEmojiReaction(emoji);
    dismiss();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
  }
  
  /**
   * Rebuilds every entry from current state. The adapter is cleared first, so the sheet ends up
   * empty if the conference is not connected or the user, context, status or audio session is
   * missing. Most entries collect in a local list that is appended with addAll at the end. The GR
   * and Zapp entries go straight into the adapter, and the claim-host entry is set through
   * updateAction, so those reach the adapter before the collected list.
   */
  @Override
  protected void setData(Context context)
  {
    ContextMenuAdapter menuAdapter = this.mMenuAdapter;
    if (menuAdapter == null) {
      return;
    }
    menuAdapter.setData(null);
    if (!ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
      return;
    }
    CmmUser user = CmmUserProvider.getMyself2();
    if (user == null) {
      return;
    }
    IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
    if (confContext == null) {
      return;
    }
    IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
    if (status == null) {
      return;
    }
    if (ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj() == null) {
      return;
    }
    ArrayList<ActionItem> items = new ArrayList<>();
    if (ContextUtil.isStatisticsEnabled()) {
      items.add(new ActionItem("Statistical panel", 110, false, R.drawable.zm_btn_bottom_record));
    }
    boolean inGR = GRMgr.getInstance().isInGR();
    // Inside GR, the mainstage entry (63) is offered. Outside GR, the backstage entry (62) is
    // offered unless a GR join is already in progress, in which case neither appears.
    if (ZmMoreActionMultiInstHelper.getInstance().canShowGREntrance()) {
      if (inGR)
      {
        this.mMenuAdapter.add(new ActionItem(context.getString(R.string.zm_gr_menu_enter_mainstage_267913), 63, context.getResources().getColor(R.color.zm_v2_txt_primary)));
      }
      else if (!MeetingUtils.isGreenRoomJoinInProgress())
      {
        this.mMenuAdapter.add(new ActionItem(context.getString(R.string.zm_gr_menu_enter_backstage_267913), 62, context.getResources().getColor(R.color.zm_v2_txt_primary)));
      }
    }
    if (ConfHelper.isCurrentMeetingWebinar()) {
      items.add(new ActionItem(context.getString(R.string.zm_title_sidecar_resource_355714), 105, true, R.drawable.zm_menu_sidecar_resources_355714));
    }
    updateClaimHostItem(user, status);
    int primaryColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
    if (ZmMoreActionMultiInstHelper.getInstance().isCanShowEndAllBOPanel()) {
      items.add(new ActionItem(context.getString(R.string.zm_bo_btn_end_all_bo_331718), 37, context.getResources().getColor(R.color.zm_v2_txt_desctructive)));
    }
    boolean inNewBoMeeting = BoServiceHelper.isInNewBoMeeting();
    if (ZmMoreActionMultiInstHelper.getInstance().isSecurityPanelVisible(inNewBoMeeting, user)) {
      items.add(new ActionItem(context.getString(R.string.zm_title_setting_security_200528), 39, primaryColor));
    }
    if ((!inNewBoMeeting) && (MeetingUtils.canConnectToDevices())) {
      items.add(new ActionItem(context.getString(R.string.zm_title_setting_connect_to_devices_368959), 108, primaryColor));
    }
    // Picks the poll title from the active poll. A shared result gives the quiz-result or
    // poll-result label depending on the quiz flag. Without a shared result, the advanced-poll
    // setting chooses between the quiz and plain poll labels. For example, a shared non-quiz
    // result yields zm_msg_polling_result_233656, and no active poll with advanced polls enabled
    // yields zm_msg_polling_quize_233656.
    if (ZmMoreActionMultiInstHelper.getInstance().isPollButtonVisible())
    {
      PollStateInfo pollState = MeetingUtils.getActivePollStatus();
      boolean hasResult;
      boolean isQuiz;
      if (pollState != null)
      {
        hasResult = pollState.isResultShared();
        isQuiz = pollState.isQuiz();
      }
      else
      {
        isQuiz = false;
        hasResult = false;
      }
      int titleRes;
      if (hasResult) {
        if (isQuiz) {
          titleRes = R.string.zm_msg_polling_quiz_result_233656;
        } else {
          titleRes = R.string.zm_msg_polling_result_233656;
        }
      } else if (confContext.isSupportAdvancedPollEnabled()) {
        titleRes = R.string.zm_msg_polling_quize_233656;
      } else {
        titleRes = R.string.zm_msg_polling_233656;
      }
      items.add(new ActionItem(context.getString(titleRes), 60, primaryColor));
    }
    if (ZmMoreActionMultiInstHelper.getInstance().isQAPanelVisible())
    {
      String title = context.getString(R.string.zm_btn_qa);
      items.add(new ActionItem(title, 66, primaryColor));
    }
    // The reaction entry follows the bullet emoji view: while it is shown, the hide label uses
    // action 65; otherwise the show label uses 64. Both reach onClickReactions.
    if (ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow())
    {
      boolean showBulletEmojiView = ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isShowBulletEmojiView();
      String title;
      if (showBulletEmojiView) {
        title = context.getString(R.string.zm_title_setting_hide_reactions_332639);
      } else {
        title = context.getString(R.string.zm_title_setting_show_reactions_332639);
      }
      int reactionAction;
      if (showBulletEmojiView) {
        reactionAction = 65;
      } else {
        reactionAction = 64;
      }
      items.add(new ActionItem(title, reactionAction, primaryColor));
    }
    if ((!inGR) && (!inNewBoMeeting) && ((MeetingUtils.isInterpreterActive(ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj())) || (MeetingUtils.isSignInterpretationStarted(ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj())))) {
      items.add(new ActionItem(context.getString(R.string.zm_lbl_interpretation_330759), 41, primaryColor));
    }
    // Offered only for non-telephony audio. When keep-original-input is allowed, the disable label
    // (42) is shown; otherwise the enable label (56).
    if (AudioPolicyHelper.isNotTelephonyAudio())
    {
      ActionItem originalSoundItem;
      if (AudioPolicyHelper.isMicKeepOriInputAllowed()) {
        originalSoundItem = new ActionItem(context.getString(R.string.zm_lbl_disable_original_sound_145354), 42, primaryColor);
      } else {
        originalSoundItem = new ActionItem(context.getString(R.string.zm_lbl_enable_original_sound_145354), 56, primaryColor);
      }
      items.add(originalSoundItem);
    }
    if (ZmMoreActionMultiInstHelper.getInstance().getDefaultSetting().isCanShowClaimHostPanel()) {
      items.add(new ActionItem(context.getString(R.string.zm_btn_reclaim_host), 45, primaryColor));
    }
    if (ZmMoreActionMultiInstHelper.getInstance().isCanShowMeetingSettingPanel(inNewBoMeeting))
    {
      String title = context.getString(ZmConfMultiInstHelper.getInstance().getDefaultSetting().isWebinar() ? R.string.zm_title_setting_webniar_147675 : R.string.zm_title_setting_meeting);
      items.add(new ActionItem(title, 49, primaryColor));
    }
    if (VideoEffectsMgr.getInstance().isEffectsAvailable()) {
      items.add(new ActionItem(context.getString(R.string.zm_title_setting_vb_and_effects_327545), 50, primaryColor));
    }
    // The lobby label reflects status.isLobbyStart when the menu is built. updateZommEventsLobby
    // later rewrites the same action 94 when the lobby state changes.
    if (ZmMoreActionMultiInstHelper.getInstance().isCanShowLiveStreamPanel())
    {
      String labelText = MeetingUtils.getZoomEventsLivestreamLabelText();
      if (status.isLobbyStart()) {
        items.add(new ActionItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_stop_377018, new Object[] { labelText }), 94, primaryColor));
      } else {
        items.add(new ActionItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_start_377018, new Object[] { labelText }), 94, primaryColor));
      }
    }
    // Refreshes the stored channel list before deciding which live-stream entry to add.
    if (ZmMoreActionMultiInstHelper.getInstance().isCanShowLiveOnPanel(inGR, inNewBoMeeting, status))
    {
      getLiveStreamChannels(status);
      if (needShowLiveStremOptions())
      {
        List<LiveStreamChannelItem> channelItems = this.mLiveStreamChannelItems;
        if ((channelItems != null) && (channelItems.size() > 1)) {
          items.add(new ActionItem(context.getString(R.string.zm_lbl_live_stream_option_189037), 51, primaryColor));
        } else {
          items.add(new ActionItem(context.getString(R.string.zm_youtube_live_title_179218), 52, context.getString(R.string.zm_youtube_live_key), primaryColor));
        }
      }
    }
    boolean focusSuppressed = ConfHelper.isMeetingFocusSuppressed();
    // With focus mode on, the stop label appears in the destructive color as action 58; with it
    // off, the start label appears as action 57.
    if (ZmMoreActionMultiInstHelper.getInstance().isCanShowFocsModePanel(inGR, focusSuppressed))
    {
      if (ZmVideoMultiInstHelper.isFocusModeOn())
      {
        String title = context.getString(R.string.zm_title_setting_stop_focus_mode_271449);
        int destructiveColor = context.getResources().getColor(R.color.zm_v2_txt_desctructive);
        items.add(new ActionItem(title, 58, destructiveColor));
      }
      else
      {
        String title = context.getString(R.string.zm_title_setting_focus_mode_271449);
        items.add(new ActionItem(title, 57, primaryColor));
      }
    }
    if (canDisconnectItemShow()) {
      items.add(new ActionItem(context.getString(R.string.zm_mi_disconnect_audio), 38, context.getResources().getColor(R.color.zm_v2_txt_desctructive)));
    }
    // The extra-menu entry from InstanceHolder is offered only while the conference UI is
    // minimized and the user is not a visible share sender.
    if ((!ZmCommonShareUtils.isVisibleShareSender()) && (FoldableConfHelper.getInstance().isMinimized())) {
      items.add(new ActionItem(InstanceHolder.getInstance().getExtraMenuTitle(context), 62232, primaryColor));
    }
    // Added straight to the adapter, unlike the collected items, and withheld inside a new BO
    // meeting.
    if ((SecurityPolicyChecker.isZappEnabled()) && (!inNewBoMeeting)) {
      this.mMenuAdapter.add(new ActionItem(context.getString(R.string.zm_zoom_apps_318150), 95, true, R.drawable.zm_icon_zoom_apps));
    }
    this.mMenuAdapter.addAll(items);
  }
  
  /**
   * Subclass hook for action 93.
   */
  protected abstract void showCloudDocumentDashboard(Activity activity);
  
  /**
   * Called by onRaiseHand when raising a hand while other dial-out users or call rooms are
   * present; nodeId is the user's own node ID.
   */
  protected abstract void showConnectAudioDialog(ZMActivity activity, long nodeId);
  
  /**
   * Subclass hook for actions 62 and 63, the GR entries added in setData.
   */
  protected abstract void showGRMoveDialog(ZMActivity activity);
  
  /**
   * Closes the sheet when the connection, self user or conference status is gone. Otherwise it
   * refreshes the claim-host entry through setRecordItem.
   */
  protected void updateRecord()
  {
    if (!ConfConnectionHelper.isConnected())
    {
      dismiss();
      return;
    }
    CmmUser user = CmmUserProvider.getMyself2();
    if (user == null)
    {
      dismiss();
      return;
    }
    IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
    if (status == null)
    {
      dismiss();
      return;
    }
    setRecordItem(user, status);
  }
  
  /**
   * Rewrites the label of action 94 for the new lobby state, using the same start and stop strings
   * as setData. It does nothing without a context or adapter, or when lobby support is off.
   */
  protected void updateZommEventsLobby(boolean lobbyStarted)
  {
    Context context = getContext();
    if (context == null) {
      return;
    }
    if (this.mMenuAdapter == null) {
      return;
    }
    if (!MeetingUtils.isZoomEventsLobbySupported()) {
      return;
    }
    int primaryColor = context.getResources().getColor(R.color.zm_v2_txt_primary);
    String labelText = MeetingUtils.getZoomEventsLivestreamLabelText();
    if (lobbyStarted) {
      this.mMenuAdapter.updateAction(94, new ActionItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_stop_377018, new Object[] { labelText }), 94, primaryColor));
    } else {
      this.mMenuAdapter.updateAction(94, new ActionItem(context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_start_377018, new Object[] { labelText }), 94, primaryColor));
    }
  }
}
