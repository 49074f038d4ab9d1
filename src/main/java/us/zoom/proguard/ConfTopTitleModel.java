/*
 * Keeps the top-bar and toolbar state for a meeting screen and turns requests into values on
 * live-data channels that the base controller supplies through getConfLiveData, getDialogData and
 * getUICmdLiveData. handleUICommand sends backstage and breakout-room commands to matching
 * UI-command channels, and for backstage results it also shows toast tips. ConfParams is filled
 * from a launch URI (applyUriParams) or from the conference context (onCreated, onConfReady). The
 * needsParamsSave flag makes URI params that arrive before the conference connects get written
 * into the context later, in onConfReady. The layout getters compute toolbar height and top offset
 * from controlBarInfo plus the stored extraOffset.
 */
package us.zoom.proguard;

import android.net.Uri;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.model.ZmDialogFragmentType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfPipViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import us.zoom.core.data.ParamsList;
import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.model.ZmNewBOBeginJoinOrLeaveInfo;
import us.zoom.videomeetings.R;

public class ConfTopTitleModel extends BaseConfUiController {
    /**
     * Meeting options parsed from the URI or the context params; the getters below read its
     * disable flags.
     */
    private final ConfParams confParams = new ConfParams();
    /**
     * Fold and overlay state and top-bar heights; isFolded, getToolbarHeight and getTopOffset all
     * read from it.
     */
    private final ZmControlBarUIInfo controlBarInfo = new ZmControlBarUIInfo();
    /**
     * Set when applyUriParams runs before the conference connects, so onConfReady writes the
     * params into the context instead of reading them back and overwriting them.
     */
    private boolean needsParamsSave = false;
    /**
     * Set only by setHalfOpen; it is separate from controlBarInfo's half-open mode, which
     * setInHalfOpen sets.
     */
    private boolean halfOpen = false;
    private int controlLayoutHeight = 0;
    /**
     * Added to the toolbar height and top offset; setExtraOffset also sends the raise-hand tip
     * signal again.
     */
    private int extraOffset = 0;
    private int indicatorHeight = 0;
    private boolean suppressed = false;
    /** The toolbar has not been shown yet in this meeting. */
    private boolean firstShow = true;
    private CharSequence topTitle;
    // The recording/archiving notice shown in the top bar.
    private CharSequence archiveTipText;

    public ConfTopTitleModel(ZmBaseConfViewModel confViewModel) {
        super(confViewModel);
    }

    /**
     * Runs only for successful moves. It shows the per-user tip, and after a leave (not a join)
     * while a green-room join is in progress it also shows a 5000 ms toast. Panelists get the "all
     * attendees have left" text; everyone else gets the "host ended webinar for attendees" text.
     */
    private void handleBackstageResult(MoveGrResultInfo moveGrResultInfo) {
        if (!moveGrResultInfo.isSuccess()) {
            return;
        }
        showUserJoinOrLeaveBackstageTip(moveGrResultInfo);
        if (moveGrResultInfo.isJoin()) {
            return;
        }
        if (MeetingUtils.isGreenRoomJoinInProgress()) {
            ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
            if (dialogDataWithLifecycle == null) {
                return;
            }
            String tipMessage = ConfHelper.isPanelist()
                ? VideoBoxApplication.getNonNullInstance().getString(R.string.zm_gr_all_attendees_have_left_267913)
                : VideoBoxApplication.getNonNullInstance().getString(R.string.zm_gr_host_end_webinar_for_attendees_267913);
            dialogDataWithLifecycle.setValue(new MessageState(tipMessage, 5000L, autoHideHint()));
        }
    }

    /**
     * Passes the result on unchanged to observers of ON_JOIN_LEAVE_BACKSTAGE_RESULT; no tip is
     * shown here.
     */
    private void postJoinLeaveBackstageResult(MoveGrResultInfo moveGrResultInfo) {
        ZmMutableLiveData liveData = getUICmdLiveData(ZmConfUICmdType.ON_JOIN_LEAVE_BACKSTAGE_RESULT);
        if (liveData != null) {
            liveData.setValue(moveGrResultInfo);
        }
    }

    /**
     * Chooses a 5000 ms tip from the move direction and the current user's role. View-only users
     * get none. A join gets the backstage text unless green-room view-only mode is on. A leave
     * gets the practice-mode text unless the user is host or co-host.
     */
    private void showUserJoinOrLeaveBackstageTip(MoveGrResultInfo moveGrResultInfo) {
        ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
        if (dialogDataWithLifecycle == null) {
            return;
        }
        if (this.viewModel2 == null) {
            ErrorReporter.reportNullPointer("showUserJoinOrLeaveBackstageTip");
        }
        CmmUser mySelf = CurrentUserHelper.getCurrentUser();
        if (mySelf != null && mySelf.isViewOnlyUser()) {
            return;
        }
        boolean isHostCoHost = mySelf != null && mySelf.isHostCoHost();
        String tipMessage = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_gr_practice_mode_webinar_panelist);
        if (moveGrResultInfo.isJoin()) {
            if (MeetingCommonUtils.isGRViewOnlyMode()) {
                return;
            }
            tipMessage = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_gr_practice_mode_backstage_panelist);
        } else if (isHostCoHost) {
            return;
        }
        // postValue is used here, unlike the setValue calls elsewhere in this class.
        dialogDataWithLifecycle.postValue(new MessageState(tipMessage, 5000L, autoHideHint()));
    }

    /**
     * Supplies the third MessageState argument for every toast in this class: true only when the
     * scene model exists and its scene manager has a speaker scene.
     */
    private boolean autoHideHint() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel != null) {
            SceneConfModel sceneConfModel = (SceneConfModel) zmBaseConfViewModel.getConfModel(SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                return sceneConfModel.getSceneManager().hasSpeakerScene();
            }
        }
        return false;
    }

    /**
     * False when there is no view model; otherwise asks the share utilities whether the view model
     * is in edit status. This blocks shouldShowToolbar and makes setInHalfOpen hide the toolbar.
     */
    private boolean isInEditStatus() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return false;
        }
        return ZmCommonShareUtils.isMbEditStatus(zmBaseConfViewModel);
    }

    /**
     * Called when the toolbar becomes visible and whenever the extra offset changes, so observers
     * can reposition the raise-hand tip.
     */
    private void showRaiseHandTip() {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.ON_TOOLBAR_OR_RAISE_HAND_TIP_VISIBILITY);
        if (liveData == null) {
            return;
        }
        liveData.postValue(Boolean.TRUE);
    }

    @Override
    protected String getLogTag() {
        return "ZmTopTitleConfModel";
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        if (super.handleUICommand(cmd, data)) {
            return true;
        }
        ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmdType.name());
        if (cmdType == ZmConfUICmdType.NEW_INCOMING_CALL_CANCELED) {
            if (data instanceof Long) {
                ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.HIDE_NEW_INCOMING_CALL_DIALOG);
                if (dialogDataWithLifecycle != null) {
                    dialogDataWithLifecycle.setValue((Long) data);
                }
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.ON_JOIN_LEAVE_BACKSTAGE_RESULT) {
            if (data instanceof MoveGrResultInfo) {
                postJoinLeaveBackstageResult((MoveGrResultInfo) data);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_BACKSTAGE) {
            // Begin notifications are delivered only while the channel has active observers, so no
            // stale value waits for an observer that attaches later.
            if (data instanceof BeginJoinLeaveInfo) {
                ZmMutableLiveData liveData = getUICmdLiveData(cmdType);
                if (liveData != null && liveData.hasActiveObservers()) {
                    liveData.setValue((BeginJoinLeaveInfo) data);
                }
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_NEW_BO) {
            ZMLog.d(getLogTag(), "handleUICommand: ON_BEGIN_JOIN_LEAVE_NEW_BO");
            if (data instanceof ZmNewBOBeginJoinOrLeaveInfo) {
                ZmMutableLiveData liveData = getUICmdLiveData(cmdType);
                if (liveData != null && liveData.hasActiveObservers()) {
                    liveData.setValue((ZmNewBOBeginJoinOrLeaveInfo) data);
                }
            }
            // This branch returns false even after forwarding, so the caller treats the
            // new-breakout begin command as not handled here.
            return false;
        } else if (cmdType == ZmConfUICmdType.ON_NEW_BO_JOIN_LEAVE_RESULT) {
            if (data instanceof BoJoinLeaveInfo) {
                ZmMutableLiveData liveData = getUICmdLiveData(cmdType);
                if (liveData != null) {
                    liveData.setValue((BoJoinLeaveInfo) data);
                }
            }
            return true;
        } else if (cmdType != ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT) {
            return false;
        } else {
            if (data instanceof MoveGrResultInfo) {
                ZmMutableLiveData liveData = getUICmdLiveData(cmdType);
                if (liveData != null) {
                    liveData.postValue((MoveGrResultInfo) data);
                }
                handleBackstageResult((MoveGrResultInfo) data);
            }
            return true;
        }
    }
 
    /**
     * Reads the control bar's half-open mode, which setInHalfOpen sets, not the halfOpen field.
     */
    public boolean isFolded() {
        return this.controlBarInfo.isInHalfOpenMode();
    }

    /**
     * Publishes toolbar visibility. A missing channel is reported and nothing else happens; the
     * raise-hand tip is shown only when the toolbar becomes visible.
     */
    public void onToolbarVisibilityChanged(boolean visible) {
        ZmMutableLiveData dialogDataWithLifecycle = getConfLiveData(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY);
        if (dialogDataWithLifecycle == null) {
            ErrorReporter.reportNullPointer("onToolbarVisibilityChanged");
            return;
        }
        dialogDataWithLifecycle.setValue(visible);
        if (visible) {
            showRaiseHandTip();
        }
    }

    @Override
    public void onCreated() {
        if (!isSupported()) {
            return;
        }
        boolean autoHideDisabled = false;
        IDefaultConfInst defaultConfInst = ConfInstMgr.getInstance().getDefaultConfInst();
        if (!defaultConfInst.isConfConnected()) {
            return;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null) {
            ParamsList paramsList = defaultConfContext.getAppContextParams();
            this.confParams.parseFromParamsList(paramsList);
            if (this.confParams.isDriverModeDisabled()) {
                // Video is turned off through the watermark helper when the params disable driver
                // mode.
                WaterMarkHelper.setVideoEnabled(false);
            }
            // The common-leave-complete flag in ConfStatusMgr follows the params'
            // no-meeting-end-message option.
            ConfStatusMgr.getInstance().setCommonLeaveComplete(this.confParams.isMbNoMeetingEndMsg());
        }
        ZmBaseConfViewModel viewModel2 = this.viewModel2;
        if (viewModel2 == null) {
            ErrorReporter.reportNullPointer("onCreated");
            return;
        }
        SceneConfModel systemModel = (SceneConfModel) viewModel2.getConfModel(SceneConfModel.class.getName());
        // A null model fails this instanceof check and is reported instead of being dereferenced.
        if (systemModel instanceof SceneConfModel) {
            if (!systemModel.checkStartDrivingMode()) {
                CmmUser myself = CmmUserProvider.getMyself2();
                if (myself != null) {
                    ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
                    if (audioStatusObj != null && 2L == audioStatusObj.getAudiotype()) {
                        showToolbar(true);
                        autoHideDisabled = true;
                    }
                }
                // Skips the unread-chat lookup when the audio check has already opened the
                // toolbar.
                if (!autoHideDisabled) {
                    int[] unreadChatMessageIndexes = defaultConfInst.getUnreadChatMessageIndexes();
                    if (unreadChatMessageIndexes != null && unreadChatMessageIndexes.length > 0) {
                        showToolbar(true);
                    }
                }
            }
        } else {
            ErrorReporter.reportNullPointer("onCreated");
        }
    }

    /**
     * Stores the split state that isSplitMode, isHalfOpen and canShowIndicator read, and that
     * setInHalfOpen uses when leaving half-open mode.
     */
    public void setHalfOpen(boolean halfOpen) {
        this.halfOpen = halfOpen;
    }

    public void setControlLayoutHeight(int height) {
        ZMLog.d(getLogTag(), StringUtils.concat("setControlLayoutHeight: height ", height));
        this.controlLayoutHeight = height;
    }

    /**
     * Posts the fold status, then records the mode and overlay flag in controlBarInfo. Entering
     * half-open mode always shows the toolbar. Leaving it hides the toolbar in edit status;
     * otherwise it publishes a visibility equal to the halfOpen field.
     */
    public void setInHalfOpen(boolean inHalfOpen, boolean overlay) {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.ON_FOLD_STATUS_CHANGE);
        if (liveData == null) {
            return;
        }
        ZMLog.d(getLogTag(), StringUtils.concat("setInHalfOpen isInHalfOpen=", inHalfOpen));
        liveData.postValue(Boolean.valueOf(inHalfOpen));
        ZmControlBarUIInfo zmControlBarUIInfo = this.controlBarInfo;
        zmControlBarUIInfo.setInHalfOpenMode(inHalfOpen);
        zmControlBarUIInfo.setOverlayFlag(overlay);
        if (inHalfOpen) {
            showToolbar(true);
        } else {
            if (isInEditStatus()) {
                showToolbar(false);
            } else {
                onToolbarVisibilityChanged(this.halfOpen);
            }
        }
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    /**
     * A missing dialog channel is reported along with the dialog data; nothing is shown in that
     * case.
     */
    public void showAlertDialog(AlertDialogData alertDialogData) {
        ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.SHOW_ALERT_DIALOG);
        if (dialogDataWithLifecycle == null) {
            ErrorReporter.reportNullPointer("showALertDialog alertDialogData=" + alertDialogData);
        } else {
            dialogDataWithLifecycle.setValue(alertDialogData);
        }
    }

    /**
     * Returns true only when the toast was published; returns false without a channel or without a
     * view model. The interpreter name is passed into the tip string.
     */
    public boolean showInterpreterBroadcastTip(String interpreterName) {
        ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
        if (dialogDataWithLifecycle == null) {
            return false;
        }
        if (this.viewModel2 == null) {
            return false;
        }
        String string = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_language_interpretation_interpreter_broadcasting_tip_330759, interpreterName);
        dialogDataWithLifecycle.setValue(new MessageState(string, TipDefaults.DEFAULT_DURATION, autoHideHint()));
        return true;
    }

    /**
     * Returns false when the bottom bar is disabled, the conference is not connected, a speaker
     * scene exists, this is a direct-share client, edit status is on, or the conference is in
     * progress. Otherwise it returns true if the user preference or the policy pins the toolbar,
     * else defaultShow. For example, defaultShow false with the preference on gives true.
     */
    public boolean shouldShowToolbar(boolean defaultShow) {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        boolean hasSpeakerScene;
        if (zmBaseConfViewModel != null) {
            SceneConfModel sceneConfModel = (SceneConfModel) zmBaseConfViewModel.getConfModel(SceneConfModel.class.getName());
            if (sceneConfModel != null) {
                hasSpeakerScene = sceneConfModel.getSceneManager().hasSpeakerScene();
            } else {
                ErrorReporter.reportNullPointer("getToolBarShowStatus");
                hasSpeakerScene = false;
            }
        } else {
            hasSpeakerScene = false;
        }
        if (this.confParams.isBottomBarDisabled() || !ConfConnectionHelper.isConnected() || hasSpeakerScene || ZmCommonShareUtils.isDirectShareClient() || isInEditStatus() || ConfStatusMgr.getInstance().isConfInProgress()) {
            return false;
        }
        if (!MeetingPreferences.isAlwaysShowMeetingToolbar() && !PolicyUIHelper.isAlwaysShowMeetingToolbar()) {
            return defaultShow;
        }
        return true;
    }

    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
    }

    public void setExtraOffset(int offset) {
        this.extraOffset = offset;
        showRaiseHandTip();
    }

    /**
     * Publishes a one-shot TRUE request; observers decide how to toggle.
     */
    public void switchToolbar() {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.SWITCH_TOOLBAR);
        if (liveData != null) {
            liveData.setValue(Boolean.TRUE);
        }
    }

    public void expandToolbar() {
        showToolbar(true);
    }

    public void dismissTempTips() {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.DISMISS_TEMP_TIPS);
        if (liveData != null) {
            liveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Reports a missing channel instead of dropping the participant-list request silently.
     */
    public void onClickParticipants() {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.SHOW_PLIST);
        if (liveData == null) {
            ErrorReporter.reportNullPointer("onClickParticipants");
        } else {
            liveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Silently does nothing without a dialog channel or view model; otherwise it shows the message
     * for TipDefaults.DEFAULT_DURATION.
     */
    public void showToast(String message) {
        ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
        if (dialogDataWithLifecycle == null) {
            return;
        }
        if (this.viewModel2 == null) {
            return;
        }
        dialogDataWithLifecycle.setValue(new MessageState(message, TipDefaults.DEFAULT_DURATION, autoHideHint()));
    }

    public boolean showInterpreterTip() {
        ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.SHOW_TOAST_TIP);
        if (dialogDataWithLifecycle == null) {
            return false;
        }
        if (this.viewModel2 == null) {
            return false;
        }
        dialogDataWithLifecycle.setValue(new MessageState(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_language_interpretation_interpreter_tip_140281), TipDefaults.DEFAULT_DURATION, autoHideHint()));
        return true;
    }

    /**
     * Stops without a tip when copying the invite link fails. On success it shows either a long
     * system toast (showToast true) or a request on the custom-tip channel.
     */
    public void copyInviteLink(boolean showToast) {
        if (!MeetingInviteFormatter.copyInviteLinkToClipboard(VideoBoxApplication.getNonNullInstance())) {
            return;
        }
        String string = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922);
        if (showToast) {
            ZMToast.showToast(string, ZMToast.LENGTH_LONG);
            return;
        }
        ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.COPY_INVITE_LINK_AND_SHOW_CUSTOM_TIP);
        if (dialogDataWithLifecycle != null) {
            dialogDataWithLifecycle.setValue(Boolean.TRUE);
        }
    }

    /**
     * Wraps the type in a DialogRequest with a null second argument.
     */
    public void showDialogFragment(ZmDialogFragmentType zmDialogFragmentType) {
        showDialogFragmentInfo(new DialogRequest(zmDialogFragmentType, null));
    }

    public void showDialogFragmentInfo(DialogRequest dialogRequest) {
        ZmMutableLiveData dialogDataWithLifecycle = getDialogData(ZmConfDialogLiveDataType.SHOW_DIALOG_FRAGMENT);
        if (dialogDataWithLifecycle == null) {
            ErrorReporter.reportNullPointer(StringBuilderHelper.createStringBuilder("showDialogFragment dialogFragmentTypeInfo=").append(dialogRequest.toString()).toString());
        } else {
            dialogDataWithLifecycle.setValue(dialogRequest);
        }
    }

    public void showToolbar(boolean show) {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.SHOW_TOOLBAR);
        if (liveData != null) {
            liveData.setValue(show);
        }
    }

    /**
     * With onlyIfObserved true, the delay is published only while the channel has active
     * observers; with false, it is always published when the channel exists.
     */
    public void hideToolbarDelayed(long delay, boolean onlyIfObserved) {
        ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.HIDE_TOOLBAR_DELAYED);
        if (liveData != null && (!onlyIfObserved || liveData.hasActiveObservers())) {
            liveData.setValue(delay);
        }
    }

    /**
     * Parses the URI into confParams and applies the driver-mode and end-message effects right
     * away. If the conference is already connected, it writes the params into the context's
     * ParamsList and stores that list back, then clears needsParamsSave.
     */
    public void applyUriParams(Uri uri) {
        this.confParams.parseFromUri(uri);
        if (this.confParams.isDriverModeDisabled()) {
            WaterMarkHelper.setVideoEnabled(false);
        }
        ConfStatusMgr.getInstance().setCommonLeaveComplete(this.confParams.isMbNoMeetingEndMsg());
        if (ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (defaultConfContext == null) {
                return;
            }
            ParamsList paramsList = defaultConfContext.getAppContextParams();
            this.confParams.saveParamList(paramsList);
            defaultConfContext.setAppContextParams(paramsList);
            this.needsParamsSave = false;
            return;
        }
        // Not connected yet: the params are saved in onConfReady.
        this.needsParamsSave = true;
    }

    public ConfParams getConfParams() {
        return this.confParams;
    }

    public ZmControlBarUIInfo getControlBarInfo() {
        return this.controlBarInfo;
    }

    /**
     * Returns the same object as getControlBarInfo.
     */
    public ZmControlBarUIInfo getFoldState() {
        return this.controlBarInfo;
    }

    public int getControlLayoutHeight() {
        return this.controlLayoutHeight;
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    /**
     * One third of the top-bar height when folded, otherwise one third plus the full height plus
     * extraOffset, using integer division. For example, a height of 100 and an offset of 10 give
     * 33 when folded and 33 + 100 + 10 = 143 when not.
     */
    public int getToolbarHeight() {
        if (isFolded()) {
            return this.controlBarInfo.getTopBarHeightOrZero() / 3;
        }
        return (this.controlBarInfo.getTopBarHeightOrZero() / 3) + this.controlBarInfo.getTopBarHeightOrZero() + this.extraOffset;
    }

    public boolean hasSwitchAudioSource() {
        return !this.confParams.isSwitchAudioSourceButtonDisabled();
    }

    /**
     * Uses the top bar's visible height rather than its full height, plus extraOffset.
     */
    public int getTopOffset() {
        return this.controlBarInfo.getTopBarVisibleHeightOrZero() + this.extraOffset;
    }

    // A foldable screen is split while it stands half open.
    public boolean isSplitMode() {
        return this.halfOpen;
    }

    public boolean isLabelExtensionEnabled() {
        // False when setSuppressed(true) was called or the params disable the title bar.
        return !this.suppressed && !this.confParams.isTitleBarDisabled();
    }

    public boolean isLogoRequired() {
        return ConfHelper.isBrandingMeeting();
    }

    public CharSequence getArchiveTipText() {
        return this.archiveTipText;
    }

    public void setArchiveTipText(CharSequence archiveTipText) {
        this.archiveTipText = archiveTipText;
    }

    public CharSequence getTopTitle() {
        return this.topTitle;
    }

    public boolean isHalfOpen() {
        return this.halfOpen;
    }

    public boolean isSuppressed() {
        return this.suppressed;
    }

    public void setTopTitle(CharSequence charSequence) {
        this.topTitle = charSequence;
    }

    /**
     * Does nothing while the conference is in progress or in silent mode. If URI params are
     * pending, they are written into the context; otherwise confParams is reloaded from the
     * context. The temp screen name is stored as a safe string, and the livestream label falls
     * back to an empty string when there is no context.
     */
    public void onConfReady() {
        ZMLog.i(getLogTag(), "onConfReady");
        if (ConfStatusMgr.getInstance().isConfInProgress() || ConfHelper.isInSilentModeNow()) {
            return;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null) {
            ParamsList paramsList = defaultConfContext.getAppContextParams();
            if (this.needsParamsSave) {
                this.needsParamsSave = false;
                this.confParams.saveParamList(paramsList);
                defaultConfContext.setAppContextParams(paramsList);
            } else {
                this.confParams.parseFromParamsList(paramsList);
            }
            ConfStatusMgr.getInstance().setCommonLeaveComplete(this.confParams.isMbNoMeetingEndMsg());
            ConfDataHelper.getInstance().setTempScreenName(StringUtils.safeString(defaultConfContext.getMyScreenName()));
        }
        String livestreamLabel = defaultConfContext == null ? "" : defaultConfContext.getZoomEventsLivestreamLabel();
        ConfDataHelper.getInstance().setZoomEventsLivestreamLabel(livestreamLabel);
    }

    /**
     * Returns false when any of these hold: no view model, split mode, no scene model, view-only
     * meeting, not connected, conference in progress, or video-companion mode. In landscape it
     * also returns false in share without spotlight, in a PiP scene while capture is active, or in
     * immersive mode. Otherwise it requires the current scene to be not visible, not restricted
     * and not a gallery scene.
     */
    public boolean canShowIndicator() {
        if (this.viewModel2 == null) {
            return false;
        }
        if (this.halfOpen) {
            return false;
        }
        SceneConfModel sceneConfModel = (SceneConfModel) this.viewModel2.getConfModel(SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("isNeedShowIndicator sceneConfModel is null");
            return false;
        }
        SceneState sceneManager = sceneConfModel.getSceneManager();
        if (DeviceUtils.isLandscape(VideoBoxApplication.getNonNullInstance())) {
            if (sceneManager.isInShareScene(false) && !sceneManager.hasSpotlightScene()) {
                return false;
            }
            if (sceneManager.hasPipScene() && VideoUtils.isVideoCaptureActive()) {
                return false;
            }
            if (sceneManager.isInImmersiveMode()) {
                return false;
            }
        }
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        }
        if (!ConfConnectionHelper.isConnected()) {
            return false;
        }
        if (ConfStatusMgr.getInstance().isConfInProgress()) {
            return false;
        }
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null && defaultConfContext.isInVideoCompanionMode()) {
            return false;
        }
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return false;
        }
        // Whether the view model is the PiP view model is passed to the visibility check.
        return !sceneManager.isCurrentSceneVisible(zmBaseConfViewModel instanceof ZmConfPipViewModel) && !sceneManager.isSceneRestricted() && !sceneManager.hasGalleryScene();
    }

    /**
     * Always publishes, whether or not anyone observes the channel.
     */
    public void hideToolbarDelayed(long delay) {
        hideToolbarDelayed(delay, false);
    }

    /** The toolbar stays shown: the user's setting or the policy pins it. */
    public boolean isAlwaysShowToolbar() {
        return MeetingPreferences.isAlwaysShowMeetingToolbar() || PolicyUIHelper.isAlwaysShowMeetingToolbar();
    }

    public void setFirstShow(boolean firstShow) {
        this.firstShow = firstShow;
    }
}
