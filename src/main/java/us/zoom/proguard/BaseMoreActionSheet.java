/*
 * Builds and runs the in-meeting "more actions" bottom sheet. initDataSet creates the menu adapter
 * and calls setData, which reads conference, user, audio and feature state and adds one ActionItem
 * per enabled entry, each tagged with an integer action code. onActionClick maps a clicked item's
 * code to its handler. The update methods rewrite single entries in place when recording or lobby
 * state changes, so they rely on the adapter that initDataSet created. The emoji reaction panel is
 * wired in onViewCreated and unhooked in onDestroyView, and its selection callbacks send a
 * reaction and dismiss the sheet.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZmPairRoomActivity;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmFeedbackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.LiveStreamChannelItem;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseMenuActionSheetAdapter;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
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

/**
 * Subclasses supply the scene-specific parts: ending all breakout rooms, claiming host, the
 * more-emoji action, the document dashboard, the connect-audio dialog, the GR move dialog and the
 * policy that can block disconnecting audio.
 */
public abstract class BaseMoreActionSheet extends MeetingServiceActionSheet implements ZmEmojiReactionSendingPanel.OnSelectListener {
    /**
     * Found by id in onViewCreated and null when the layout has no such view, so every user of
     * this field checks for null first.
     */
    private ZmEmojiReactionSendingPanel mEmojiReactionPanel;
    /**
     * Created lazily and cleared by getLiveStreamChannels on each rebuild. Because that loop stops
     * at the first match, it holds at most one item.
     */
    private List<LiveStreamChannelItem> mLiveStreamChannelItems;

    /**
     * Collapses the expanded live-stream entries by removing their action codes, including 52,
     * which showLiveStreamOptions inserts. Does nothing before the adapter exists.
     */
    private void HideLiveStreamOptions() {
        ContextMenuAdapter contextMenuAdapter = this.mMenuAdapter;
        if (contextMenuAdapter != null) {
            contextMenuAdapter.removeItems(new int[]{53, 52, 54, 55});
        }
    }

    /**
     * Decides whether the disconnect-audio entry is offered. Recording being enabled, or a missing
     * user, audio status or conference status, hides it.
     */
    private boolean canDisconnectItemShow() {
        if (FoldableConfHelper.getInstance().isRecordingEnabled()) {
            return false;
        }
        CmmUser myself = CurrentUserHelper.getCurrentUser();
        if (myself == null) {
            return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) {
            return false;
        }
        long currentConnectedAudioType = audioStatus.getAudiotype();
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (defaultConfStatus == null) {
            return false;
        }
        boolean isPureTelephony = MeetingUtils.isPSTNJoinWithZoomClientOnly();
        // Audio type 1 together with a telephony-only join skips every check below and shows the
        // entry. Otherwise type 2, the subclass block, or type 1 with a dial-in each hide it.
        // Example: type 1, not telephony-only, not dial-in, not blocked gives true.
        if (!(1 == currentConnectedAudioType && isPureTelephony)) {
            if (2 == currentConnectedAudioType) {
                return false;
            }
            if (isDisconnectAudioDisabled()) {
                return false;
            }
            if (1 == currentConnectedAudioType && defaultConfStatus.isDialIn()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the item's extra data only when it is a String. Any other case gives null, which
     * startLiveStream treats as an empty key and refuses.
     */
    private String getChannelKey(ActionItem action) {
        if (action == null || action.getExtraData() == null || !(action.getExtraData() instanceof String)) {
            return null;
        }
        return (String) action.getExtraData();
    }

    /**
     * Rebuilds the channel list from the conference status. Null items and empty keys are skipped,
     * and only the first item whose key equals the channel-key string resource is kept. Example:
     * [null, key "a", matching key, matching key] keeps only the third element. With no context
     * the old list is left as it was, not cleared.
     */
    private void getLiveStreamChannels(IDefaultConfStatus status) {
        Context context = getContext();
        if (context != null) {
            if (this.mLiveStreamChannelItems == null) {
                this.mLiveStreamChannelItems = new ArrayList();
            }
            this.mLiveStreamChannelItems.clear();
            List<LiveStreamChannelItem> channelsList = status.getLiveChannelsList();
            if (channelsList != null && channelsList.size() > 0) {
                Iterator<LiveStreamChannelItem> iterator = channelsList.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    LiveStreamChannelItem item = iterator.next();
                    if (item != null && !StringUtils.isEmptyOrNull(item.getChannelKey())) {
                        if (item.getChannelKey().equals(context.getString(R.string.zm_youtube_live_key))) {
                            this.mLiveStreamChannelItems.add(item);
                            break;
                        }
                    }
                }
            }
        }
    }

    private boolean isLiveOn(IDefaultConfStatus status) {
        return false;
    }

    private boolean needShowLiveStremOptions() {
        return false;
    }

    /**
     * Logs a click, opens chat with the sheet's own arguments, then logs again. onActionClick case
     * 40 adds a third tracking event for the same tap.
     */
    private void onChatClicked(ZMActivity activity) {
        AnnotationSettingsTracker.trackChatClicked();
        MeetingUtils.openChatPage(activity, getArguments());
        AnnotationSettingsTracker.trackEvent(96, 6);
    }

    /**
     * Focus mode is turned off directly, but turning it on goes through a confirmation dialog
     * first.
     */
    private void onClickFocusMode(ZMActivity activity) {
        if (ConfInstMgr.getInstance().getDefaultConfInst().isMeetingFocusModeOn()) {
            ConfInstMgr.getInstance().getDefaultConfInst().turnMeetingFocusModeOnOff(false);
        } else {
            ConfirmStartFocusModeDialog.showDialog(activity.getSupportFragmentManager());
        }
    }

    /**
     * Flips whether the bullet emoji view is shown. setData reads this shown state to pick the
     * label and code 64 or 65.
     */
    private void onClickReactions(ZMActivity activity) {
        ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().toggleBulletEmojiView(activity);
    }

    /**
     * The information-barrier check runs first: when recording is blocked, an explanatory dialog
     * is shown and recording is not started. The cast assumes the host activity is a ZMActivity.
     */
    private void onClickStartRecord(Activity activity) {
        if (MeetingUtils.isRecordDisabledByInfoBarrier(1)) {
            ZMDialogFragment dialog = ConfDialogFactory.newInstance(
                R.string.zm_msg_record_disabled_by_infobarrier_240274,
                R.string.zm_title_record_disabled_by_infobarrier_240274);
            dialog.show(getFragmentManager(), dialog.getClass().getName());
            return;
        }

        MeetingUtils.startRecordingWithDisclaimer((ZMActivity) activity);
    }

    /**
     * Toggles original sound based on the current allowed state (held in isOFF), not on which
     * action code was clicked. With audio share enabled, enabling goes through a prompt dialog
     * instead of switching directly. Disabling clears the re-enable-after-share flag only when
     * setEnableMicKeepOriInput reports success. Without audio share the setting is simply
     * inverted. No audio session means nothing happens.
     */
    private void onEnableOriginalSoundClicked(ZMActivity activity) {
        AudioSessionMgr mgrObj = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (mgrObj != null) {
            boolean isOFF = AudioPolicyHelper.isMicKeepOriInputAllowed();
            if (ZmCommonShareUtils.isAudioShareEnabled2()) {
                if (!isOFF) {
                    OriginalSoundPromptDialog.show(activity);
                } else if (mgrObj.setEnableMicKeepOriInput(false)) {
                    ZmCommonShareUtils.setNeedEnableOriginalSoundAfterShare(false);
                }
            } else {
                mgrObj.setEnableMicKeepOriInput(!isOFF);
            }
        }
    }

    /**
     * The item's icon doubles as its expand state. A next arrow means collapsed, so a click swaps
     * to the down arrow and inserts the channel entries; otherwise the arrow is restored and the
     * entries are removed.
     */
    private void onLivewStreamOptionsClicked(ActionItem action) {
        if (action.getIconRes() == R.drawable.zm_next_arrow) {
            action.setIconRes(R.drawable.zm_ic_down_arrow);
            showLiveStreamOptions();
        } else {
            action.setIconRes(R.drawable.zm_next_arrow);
            HideLiveStreamOptions();
        }
    }

    /**
     * When no host is present, or status is unavailable, an alert dialog is shown. Otherwise the
     * whole menu is rebuilt through setData, with the activity as the context.
     */
    private void onLoginAsHostClicked(ZMActivity activity) {
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (status == null || !status.hasHostinMeeting()) {
            LoginAsHostAlertDialog.show(activity);
        } else {
            setData(activity);
        }
    }

    /**
     * Always returns true, and onActionClick passes this value back for action 50.
     */
    private boolean onVEClicked() {
        VideoEffectsMgr.getInstance().openVideoEffects(getActivity());
        AnnotationSettingsTracker.trackEvent(72, 4);
        return true;
    }

    /**
     * Sets the record or claim-host entry in place with updateAction instead of rebuilding the
     * list. It returns early without a context or adapter, inside GR, or in a new breakout
     * meeting.
     */
    private void setRecordItem(CmmUser user, IDefaultConfStatus status) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (this.mMenuAdapter == null) {
            return;
        }
        if (GRMgr.getInstance().isInGR()) {
            return;
        }
        if (BoServiceHelper.isInNewBoMeeting()) {
            return;
        }

        Resources res = context.getResources();
        // BO moderators pass this branch test but then return at the canStartCMR check below, so
        // only hosts and co-hosts who are not moderators get record entries updated.
        boolean isHostOrCohost = user.isHostCoHost();
        boolean isBOMod = user.isBOModerator();
        int color = res.getColor(R.color.zm_v2_txt_primary);

        if (isHostOrCohost || isBOMod) {
            if (FoldableConfHelper.getInstance().isHideTitle()) {
                return;
            }

            RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
            if (user.isBOModerator() || recordMgr == null || !recordMgr.canStartCMR()) {
                return;
            }

            boolean isInCCRecording = recordMgr.isRecordingInProgress();
            boolean isInCCPause = recordMgr.isCMRPaused();
            if (!isInCCRecording) {
                // Whichever record slot exists is replaced: 35 if present, otherwise 36. The new
                // item carries code 35, so after recording stops a tap starts recording again.
                // Example: a slot showing "recording" as 36 becomes "start record" with code 35.
                if (this.mMenuAdapter.getActionPosition(35) != -1) {
                    this.mMenuAdapter.updateAction(
                        35,
                        new ActionItem(
                            context.getString(R.string.zm_record_btn_start_record),
                            35,
                            color));
                } else {
                    this.mMenuAdapter.updateAction(
                        36,
                        new ActionItem(
                            context.getString(R.string.zm_record_btn_start_record),
                            35,
                            color));
                }
            } else if (recordMgr.isMyRecordIndicatorAvailable()) {
                // While paused, slot 36 gets the start label but keeps code 36. onActionClick has
                // no case for 36, so a tap reaches the default branch.
                if (isInCCPause) {
                    this.mMenuAdapter.updateAction(
                        36,
                        new ActionItem(
                            context.getString(R.string.zm_record_btn_start_record),
                            36,
                            color));
                } else {
                    // While actively recording, the label changes to the recording status with
                    // code 36, written into whichever slot is present.
                    if (this.mMenuAdapter.getActionPosition(35) != -1) {
                        this.mMenuAdapter.updateAction(
                            35,
                            new ActionItem(
                                context.getString(R.string.zm_record_status_recording),
                                36,
                                color));
                    } else {
                        this.mMenuAdapter.updateAction(
                            36,
                            new ActionItem(
                                context.getString(R.string.zm_record_status_recording),
                                36,
                                color));
                    }
                }
            }
        } else {
            // Non-hosts see claim-host (44) only when no host is present, focus is not suppressed
            // and the preference is set. The preference defaults to false, so an absent preference
            // hides the entry.
            if (!status.hasHostinMeeting()
            && !ConfHelper.isMeetingFocusSuppressed()
            && PreferenceUtil.readBooleanValue(
                "sdk_enable_claim_host_with_hostkey", false)) {
                this.mMenuAdapter.updateAction(
                   44,
                   new ActionItem(
                       context.getString(R.string.zm_btn_claim_as_host), 44, color));
           }
        }
    }

    /**
     * Hides the emoji panel while sharing is enabled. When bullet emoji is in use, visibility
     * follows whether it is allowed right now; otherwise the panel is shown.
     */
    private boolean showEmoji() {
        FoldableConfHelper zmConfStateManage = FoldableConfHelper.getInstance();
        if (zmConfStateManage.isSharingEnabled()) {
            return false;
        }
        if (ZmVideoMultiInstHelper.shouldUseBulletEmoji()) {
            return ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow();
        }
        return true;
    }

    /**
     * Adds a code-52 entry for each stored channel whose key matches the resource key, with that
     * key as extra data for getChannelKey. getLiveStreamChannels keeps at most one item, so this
     * adds at most one entry.
     */
    private void showLiveStreamOptions() {
        Context context = getContext();
        if (context != null) {
            List<LiveStreamChannelItem> list = this.mLiveStreamChannelItems;
            if (list != null && list.size() >= 1 && this.mMenuAdapter != null) {
                for (LiveStreamChannelItem streamInfo : this.mLiveStreamChannelItems) {
                    if (streamInfo != null && !StringUtils.isEmptyOrNull(streamInfo.getChannelKey())) {
                        if (streamInfo.getChannelKey().equals(context.getString(R.string.zm_youtube_live_key))) {
                            this.mMenuAdapter.add(
                                new ActionItem(
                                    context.getString(R.string.zm_youtube_live_title_179218),
                                    52,
                                    context.getString(R.string.zm_youtube_live_key),
                                    context.getResources().getColor(R.color.zm_v2_txt_primary)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the apps launcher only when the service is registered, policy allows apps and the host
     * is a ZMActivity. The bundle marks the launch as coming from the CONF process.
     */
    private void showZappPage() {
        IZmZappService zappService = MainThreadFacade.getInstance().getService(IZmZappService.class);
        if (zappService == null) {
            return;
        }
        if (!SecurityPolicyChecker.isZappEnabled()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ZMActivity) {
            Bundle bundle = BundleUtils.createSingleBundle("PROCESS", "CONF");
            SimpleActivity.show(
                (ZMActivity) activity,
                zappService.getMainZappFragmentClass(ZmZappMsgType.OPEN_ZAPP_LAUNCHER_CONTEXT),
                bundle,
                -1,
                3,
                false,
                2);
        }
    }

    /**
     * Returns false for an empty key or a missing conference context. When URL composition is
     * supported, it returns the negation of requestLiveURL's result (true gives false). Otherwise
     * it looks up the URL by key and hands it to onReceiveLiveStreamUrl, returning true even if
     * that URL turns out empty.
     */
    private boolean startLiveStream(String showType) {
        if (StringUtils.isEmptyOrNull(showType)) {
            return false;
        }
        ZMLog.d("startLiveStream", StringUtils.concat("channelKey: ", showType));
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return false;
        }
        if (context.isSupportComposeLiveURLByUTK()) {
            boolean result = ConfInstMgr.getInstance().getDefaultConfInst().requestLiveURL(showType);
            ZMLog.d("startLiveStream", StringConcatHelper.concat("result: ", result));
            return !result;
        }
        onReceiveLiveStreamUrl(context.getLiveUrlByKey(showType));
        return true;
    }

    /**
     * Refuses while ConfDataHelper reports a lobby start or stop still in progress, as the log
     * text says. Otherwise it inverts the current state: a started lobby is switched with 0, a
     * stopped one with 1.
     */
    private void switchLobby() {
        ConfDataHelper dataHelper = ConfDataHelper.getInstance();
        if (!dataHelper.ismCanLobbyStartStop()) {
            ZMLog.d("more action sheet", "switchLobby: is Preparing or is Stoping");
            return;
        }
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (status == null) {
            ZMLog.d("more action sheet", "switchLobby: confStatus is null!!");
            return;
        }
        if (status.isLobbyStart()) {
            MeetingUtils.switchLobby(0);
        } else {
            MeetingUtils.switchLobby(1);
        }
    }

    protected abstract void endAllBO();

    /**
     * Extra height is the emoji panel's natural height plus its vertical margins, or 0 when there
     * is no panel. The cast assumes MarginLayoutParams.
     */
    @Override
    public int getExtraHeight() {
        ZmEmojiReactionSendingPanel panel = this.mEmojiReactionPanel;
        if (panel == null) {
            return 0;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) panel.getLayoutParams();
        // Measuring against Integer.MAX_VALUE in both
        // directions gives the panel's natural size without a real parent bound.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST);
        this.mEmojiReactionPanel.measure(widthSpec, heightSpec);
        // Example: a measured height of 120 with top and bottom margins of 8 each gives 136.
        return this.mEmojiReactionPanel.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    /**
     * Only logs. The arrays go through default toString, so the log shows array identities, not
     * their contents.
     */
    protected void handleRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        ZMLog.d(getTag(), "handleRequestPermissionResult() called with: requestCode = [" + requestCode + "], permissions = [" + permissions + "], grantResults = [" + grantResults + "]");

    }

    /**
     * A fresh adapter is created on each call before filling it. Without a context the previous
     * adapter, if any, is kept and left untouched.
     */
    @Override
    protected void initDataSet() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        this.mMenuAdapter = new ZmBaseMenuActionSheetAdapter<>(context);
        setData(context);
    }

    protected abstract boolean isDisconnectAudioDisabled();

    /**
     * Guard failures return true without acting. Most codes return true; 51 returns false, 50
     * returns onVEClicked's result, and 52–55 return startLiveStream's result. The ZMActivity
     * casts assume that host type.
     */
    @Override
    @SuppressLint("UnsafeCast")
    public boolean onActionClick(Object object) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return true;
        }
        if (this.mMenuAdapter == null) {
            return true;
        }
        if (!(object instanceof ActionItem)) {
            return true;
        }
        ActionItem action = (ActionItem) object;
        switch (action.getAction()) {
            case 35:
                onClickStartRecord(activity);
                AnnotationSettingsTracker.trackEvent(394, 144, 27);
                return true;
            case 37:
                endAllBO();
                return true;
            case 38:
                AnnotationSettingsTracker.trackDisconnectAudio();
                AudioStatusMgr.getInstance().disconnectAudio();
                return true;
            case 39:
                InMeetingSettingsActivity.show((ZMActivity) activity, 1);
                return true;
            case 40:
                onChatClicked((ZMActivity) activity);
                AnnotationSettingsTracker.trackEvent(96, 144, 6);
                return true;
            case 41:
                LanguageInterpretationFragment.show((ZMActivity) activity);
                return true;
            // setData offers 42 when original sound is allowed and 56 otherwise. Both codes reach
            // the same toggle, which reads the current state itself.
            case 42:
            case 56:
                onEnableOriginalSoundClicked((ZMActivity) activity);
                return true;
            case 43:
                onLoginAsHostClicked((ZMActivity) activity);
                return true;
            case 44:
                onClaimHostRoleClicked((ZMActivity) activity);
                return true;
            case 45:
                ZoomMeetingSDKParticipantHelper.getInstance().reclaimHost();
                return true;
            // setData offers 46 when live transcription status is not 1 and 47 when it is. Here 46
            // sends command 171 and 47 sends command 172 to conference instance 1.
            case 46:
                MonitorLogHelper.trackEvent139Stop();
                ConfInstMgr.getInstance().getConfInst(1).handleConfCmd(171);
                return true;
            case 47:
                MonitorLogHelper.trackEvent139Start();
                ConfInstMgr.getInstance().getConfInst(1).handleConfCmd(172);
                return true;
            // The tracked event depends on whether multi-language transcription is on; the full
            // transcript opens either way.
            case 48:
                if (MeetingUtils.isMultiLanguageTranscriptionOn()) {
                    MonitorLogHelper.trackEvent139Mute();
                } else {
                    MonitorLogHelper.trackEvent139Unmute();
                }
                AnnotationSettingsTracker.trackEvent(571, 145, 19);
                FullTranscriptLauncher.show((ZMActivity) activity);
                return true;
            case 49:
                InMeetingSettingsActivity.show((ZMActivity) activity, 0);
                return true;
            case 50:
                return onVEClicked();
            case 51:
                onLivewStreamOptionsClicked(action);
                return false;
            case 52:
                boolean out = startLiveStream(getChannelKey(action));
                AnnotationSettingsTracker.trackEvent(274, 144, 54);
                return out;
            case 53:
            case 54:
            case 55:
                return startLiveStream(getChannelKey(action));
            // 57 (start label) and 58 (stop label) share one handler, which checks the live focus
            // state.
            case 57:
            case 58:
                onClickFocusMode((ZMActivity) activity);
                return true;
            case 59:
                // Re-reads getActivity and checks its type, so a non-ZMActivity host does nothing
                // here instead of failing a cast.
                if (getActivity() instanceof ZMActivity) {
                    if (MeetingUtils.isAllowRequestLiveTranscriptEnabled()) {
                        LiveTranscriptRequestDialog.show((ZMActivity) getActivity());
                    } else {
                        TranscriptHelper.show((ZMActivity) getActivity());
                    }
                }
                return true;
            case 60:
                MeetingUtils.showPoll();
                return true;
            // Both GR directions use the subclass dialog; setData offers 63 inside GR and 62
            // outside it.
            case 62:
            case 63:
                showGRMoveDialog((ZMActivity) activity);
                return true;
            case 64:
            case 65:
                onClickReactions((ZMActivity) activity);
                return true;
            case 66:
                MeetingUtils.showQA();
                return true;
            case 91:
                ZmLTTMultiInstHelper.onActionEnableMutliLanguageTranscription();
                return true;
            case 92:
                ZmLTTMultiInstHelper.onActionDisableMutliLanguageTranscription();
                return true;
            case 93:
                showCloudDocumentDashboard(activity);
                return true;
            case 94:
                switchLobby();
                return true;
            case 95:
                showZappPage();
                return true;
            case 105:
                ZappSidecarService.onClickZapp(activity, ZmZappMsgType.EXT_SIDECAR_RESOURCE_URL.name());
                return true;
            case 108:
                ZmPairRoomActivity.show((ZMActivity) getActivity());
                return true;
            case 110:
                StatisticActionSheet.showSheet(getFragmentManager());
                return true;
            // Reached from the entry that setData adds when the window is minimized and this
            // device is not the share sender.
            case 62232:
                InstanceHolder.getInstance().getExtraMenuHandler().onClick(activity);
                return true;
            default:
                return true;
        }
    }

    protected abstract void onClaimHostRoleClicked(ZMActivity activity);

    public abstract void onMoreEmojiClick();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The listener is cleared before super runs, so the panel cannot call back into a sheet whose
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        ZmEmojiReactionSendingPanel emojiPanel = this.mEmojiReactionPanel;
        if (emojiPanel != null) {
            emojiPanel.setListener((ZmEmojiReactionSendingPanel.OnSelectListener) null);
        }
        super.onDestroyView();
    }

    @Override
    protected int onGetlayout() {
        return R.layout.zm_more_action_sheet;
    }

    /**
     * Uses the current conference instance rather than the default one. Each failure path
     * dismisses and returns false; a wrong activity type is reported as a ClassCastException
     * instead of being thrown.
     */
    @Override
    public boolean onRaiseHand(boolean isRaised) {
        IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
        CmmUser userById = confInst.getMyself();
        if (userById == null) {
            dismiss();
            return false;
        } else if (getActivity() == null) {
            dismiss();
            return false;
        } else if (!(getActivity() instanceof ZMActivity)) {
            StringBuilder sb = StringBuilderHelper.createStringBuilder("ZmBaseMoreActionSheet-> onRaiseHand: ");
            sb.append(getActivity());
            ErrorReporter.reportRuntimeException(new ClassCastException(sb.toString()));
            dismiss();
            return false;
        } else {
            ZMActivity activity = (ZMActivity) getActivity();
            // When raising a hand while other dial-out users or call rooms exist, the
            // connect-audio dialog replaces the raise. View-only users go through MeetingUtils;
            // others send user command 41 to raise or 42 to lower, with their node id. Success
            // always dismisses.
            if (isRaised) {
                if (AudioStatusMgr.getInstance().hasOtherDialOutUserOrCallRooms(1, activity)) {
                    showConnectAudioDialog(activity, userById.getNodeId());
                } else if (ConfHelper.isViewOnlyUser()) {
                    MeetingUtils.raiseHand(true);
                } else {
                    confInst.handleUserCmd(41, userById.getNodeId());
                }
            } else if (ConfHelper.isViewOnlyUser()) {
                MeetingUtils.raiseHand(false);
            } else {
                confInst.handleUserCmd(42, userById.getNodeId());
            }
            dismiss();
            return true;
        }
    }

    /**
     * The parameter holds the URL itself. An empty URL returns false and leaves the sheet open;
     * otherwise the URL opens with the application context and the sheet closes.
     */
    protected boolean onReceiveLiveStreamUrl(String showType) {
        ZMLog.d("onReceiveLiveStreamUrl", StringUtils.concat("liveUrl: ", showType));
        if (StringUtils.isEmptyOrNull(showType)) {
            return false;
        }
        ZmIntentUtils.openUrlDefault(VideoBoxApplication.getGlobalContext(), showType);
        dismiss();
        return true;
    }

    /**
     * Webinars always send a bullet emoji. Otherwise a new-style reaction sends non-verbal
     * feedback carrying only skinToneIndex, and the else branch sends a regular emoji reaction.
     * Every path dismisses.
     */
    @Override
    public void onSelectVideoEmojiReaction(int skinToneIndex, int emojiId, boolean isSendNewReaction) {
        if (ConfHelper.isWebinar()) {
            ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().sendBulletEmoji(skinToneIndex, emojiId);
        } else if (isSendNewReaction) {
            CmmFeedbackMgr feedbackMgr = ConfInstMgr.getInstance().getDefaultConfInst().getFeedbackMgr();
            if (feedbackMgr != null) {
                feedbackMgr.sendNonVerbalFeedback(skinToneIndex);
            }
        } else {
            ConfInstMgr.getInstance().getDefaultConfInst().sendEmojiReaction(skinToneIndex, emojiId);
        }
        dismiss();
    }

    @Override
    public void onSelectVideoEmojiReaction(String text) {
        ConfInstMgr.getInstance().getDefaultConfInst().sendEmojiReaction(text);
        dismiss();
    }

    /**
     * The panel receives a listener only when shown, so a hidden panel produces no selection
     * callbacks.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        this.mEmojiReactionPanel = (ZmEmojiReactionSendingPanel) v.findViewById(R.id.reaction_emoji_sample_view);
        if (this.mEmojiReactionPanel != null) {
            if (showEmoji()) {
                mEmojiReactionPanel.setVisibility(View.VISIBLE);
                mEmojiReactionPanel.setListener(this);
            } else {
                this.mEmojiReactionPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the adapter first so a rebuild never duplicates entries. If the conference is
     * disconnected or any required object is missing, the menu is left empty. GR and apps entries
     * go straight into the adapter, while the rest collect in actionItems and are appended by the
     * final addAll, so those direct entries come first.
     */
    @Override
    protected void setData(Context ctx) {
        ContextMenuAdapter adapter = this.mMenuAdapter;
        if (adapter == null) {
            return;
        }
        adapter.setData(null);
        ConfInstMgr zmDefaultConfInst = ConfInstMgr.getInstance();
        if (!zmDefaultConfInst.getDefaultConfInst().isConfConnected()) {
            return;
        }

        ZmConfMultiInstHelper confInstHelper = ZmConfMultiInstHelper.getInstance();
        CmmUser myself = ZmMoreActionMultiInstHelper.getInstance().getSettingByScene().getMySelf();
        if (myself == null) {
            return;
        }

        ZmMoreActionMultiInstHelper helper = ZmMoreActionMultiInstHelper.getInstance();
        IDefaultConfContext confContext = zmDefaultConfInst.getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        IDefaultConfStatus status = zmDefaultConfInst.getDefaultConfStatus();
        if (status == null) {
            return;
        }
        AudioSessionMgr zmAudioStatusMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (zmAudioStatusMgr == null) {
            return;
        }
        GRMgr zmGRMgr = GRMgr.getInstance();
        boolean isInGR = zmGRMgr.isInGR();
        List actionItems = new ArrayList();
        if (ContextUtil.isStatisticPanelEnabled()) {
            // The statistical panel title is a literal string, not a resource.
            actionItems.add(new ActionItem("Statistical panel", 110, false, R.drawable.zm_btn_bottom_record));
        }
        // Inside GR only enter-mainstage (63) is offered. Outside it, enter-backstage (62) appears
        // unless backstage is disabled.
        if (helper.canShowGREntrance()) {
            if (isInGR) {
                this.mMenuAdapter.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_gr_menu_enter_mainstage_267913),
                        63,
                        ctx.getResources().getColor(R.color.zm_v2_txt_primary)));
            } else {
                boolean canEnterGRBackStage = !MeetingUtils.isGRBackstageDisabled();
                if (canEnterGRBackStage) {
                    this.mMenuAdapter.add(
                        new ActionItem(
                            ctx.getString(R.string.zm_gr_menu_enter_backstage_267913),
                            62,
                            ctx.getResources().getColor(R.color.zm_v2_txt_primary)));
                }
            }
        }

        // Record and claim-host entries are set through updateAction on the adapter, not through
        // actionItems.
        setRecordItem(myself, status);
        Resources res = ctx.getResources();
        int iconColor = ctx.getResources().getColor(R.color.zm_v2_txt_primary);
        if (helper.isCanShowEndAllBOPanel()) {
            ActionItem actionItem = new ActionItem(
                ctx.getString(R.string.zm_bo_btn_end_all_bo_331718),
                37,
                ctx.getResources().getColor(R.color.zm_v2_txt_desctructive));
            actionItems.add(actionItem);
        }
        boolean isBoMeeting = BoServiceHelper.isInNewBoMeeting();
        if (helper.isSecurityPanelVisible(isBoMeeting, myself)) {
            actionItems.add(
                new ActionItem(
                    ctx.getString(R.string.zm_title_setting_security_200528),
                    39,
                    iconColor));
        }
        if (!isBoMeeting && MeetingUtils.canConnectToDevices()) {
            actionItems.add(
                new ActionItem(
                    ctx.getString(R.string.zm_title_setting_connect_to_devices_368959),
                    108,
                    iconColor));
        }
        // A shared result picks the quiz-result or poll-result label. Otherwise advanced poll
        // support picks the quiz label, else the plain one. With no active poll the result counts
        // as not shared.
        if (helper.isPollButtonVisible()) {
            PollStateInfo pollStateInfo = MeetingUtils.getActivePollStatus();
            boolean hasResult = false;
            boolean isQuiz = false;
            if (pollStateInfo != null) {
                hasResult = pollStateInfo.isResultShared();
                isQuiz = pollStateInfo.isQuiz();
            }
            int stringId;
            if (hasResult) {
                stringId = isQuiz ? R.string.zm_msg_polling_quiz_result_233656 : R.string.zm_msg_polling_result_233656;
            } else {
                stringId = confContext.isSupportAdvancedPollEnabled() ? R.string.zm_msg_polling_quize_233656 : R.string.zm_msg_polling_233656;
            }
            actionItems.add(
                new ActionItem(
                    ctx.getString(stringId),
                    60,
                    iconColor));
        }
        if (helper.isChatPanelVisible()) {
            int unreadCount = ZmChatMultiInstHelper.getInstance().getUnreadCount();
            String title = ctx.getString(R.string.zm_btn_chat_109011);
            // Any nonzero count is formatted into the label; example: 3 unread fills the
            // unread-message format with 3.
            if (unreadCount != 0) {
                title = String.format(ctx.getString(R.string.zm_lbl_unread_message_147675), Integer.valueOf(unreadCount));
            }
            actionItems.add(new ActionItem(title, 40, iconColor));
        }
        if (helper.isQAPanelVisible()) {
            String title = ctx.getString(R.string.zm_btn_qa);
            actionItems.add(new ActionItem(title, 66, iconColor));
        }
        // The label mirrors the current view state: shown gives "hide" with 65, hidden gives
        // "show" with 64. Both codes call the same toggle.
        if (ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow()) {
            boolean isBulletEmojiViewShown = ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isShowBulletEmojiView();
            String title = ctx.getString(
                isBulletEmojiViewShown ? R.string.zm_title_setting_hide_reactions_332639 : R.string.zm_title_setting_show_reactions_332639);
            int actionCode = isBulletEmojiViewShown ? 65 : 64;
            actionItems.add(new ActionItem(title, actionCode, iconColor));
        }
        // Offered only outside GR and breakout meetings, when either spoken or sign interpretation
        // has started.
        if (!isInGR && !isBoMeeting && (MeetingUtils.isInterpretationStarted(ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj())
                || MeetingUtils.isSignInterpretationStarted(ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj()))) {
            actionItems.add(new ActionItem(ctx.getString(R.string.zm_lbl_interpretation_330759), 41, iconColor));
        }
        if (AudioPolicyHelper.isNotTelephonyAudio()) {
            if (AudioPolicyHelper.isMicKeepOriInputAllowed()) {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_lbl_disable_original_sound_145354),
                        42,
                        res.getColor(R.color.zm_v2_txt_primary)));
            } else {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_lbl_enable_original_sound_145354),
                        56,
                        res.getColor(R.color.zm_v2_txt_primary)));
            }
        }
        if (helper.getDefaultSetting().isCanShowClaimHostPanel()) {
            actionItems.add(
                new ActionItem(
                    ctx.getString(R.string.zm_btn_reclaim_host),
                    45,
                    res.getColor(R.color.zm_v2_txt_primary)));
        }
        boolean isRemoteDisableMeetingFocusMode = ConfHelper.isMeetingFocusSuppressed();
        boolean shouldHideRequestCC = MeetingUtils.isMultiLanguageTranscriptionOn();
        // The first branch runs when multi-language transcription is off, or when live
        // transcription is off and either manual transcription is off or no CC editor is assigned.
        // Example: multi-language on with live transcription on skips to the captions branch.
        if (!shouldHideRequestCC || (!confContext.isLiveTranscriptionFeatureOn() && (!confContext.isManualTranscriptionFeatureOn() || !status.isCCEditorAssigned()))) {
            if (!isInGR && !isRemoteDisableMeetingFocusMode && confContext.isLiveTranscriptionFeatureOn() && myself.isHost()) {
                // Status 1 shows the disable label with code 47; any other status shows enable
                // with code 46.
                if (status.getLiveTranscriptionStatus() == 1) {
                    actionItems.add(
                        new ActionItem(
                            ctx.getString(R.string.zm_btn_disable_live_transcript_82883),
                            47,
                            res.getColor(R.color.zm_v2_txt_primary)));
                } else {
                    actionItems.add(
                        new ActionItem(
                            ctx.getString(R.string.zm_btn_enable_live_transcript_82883),
                            46,
                            res.getColor(R.color.zm_v2_txt_primary)));
                }
            }
            // The request entry is only for non-hosts who support requesting, outside GR and
            // webinars, with no CC editor, focus not suppressed and transcription not already at
            // status 1.
            if (!isInGR && !isRemoteDisableMeetingFocusMode && confContext.isLiveTranscriptionFeatureOn() && !myself.isHost() && myself.isSupportRequestLiveTranscript() && !status.isCCEditorAssigned() && !ConfHelper.isWebinar() && status.getLiveTranscriptionStatus() != 1) {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_btn_request_live_transcription_254512),
                        59,
                        res.getColor(R.color.zm_v2_txt_primary)));
            }
        } else if (!isInGR && PreferenceUtil.readBooleanValue(
                "closed_caption_enabled", true)
                && !ZmLTTMultiInstHelper.isCaptionsDisabled()) {
            if (ZmLTTMultiInstHelper.isShowCaptionEnabled()) {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_btn_hide_captions_283773),
                        92,
                        res.getColor(R.color.zm_v2_txt_primary)));
            } else {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_btn_show_captions_283773),
                        91,
                        res.getColor(R.color.zm_v2_txt_primary)));
            }
        }

        // Full transcript needs live transcription or CC on, plus either multi-language off or a
        // show-caption value other than -1.
        if (!isInGR && confContext.isAllowViewFullTranscriptEnabled()) {
            if ((confContext.isLiveTranscriptionFeatureOn() || confContext.isClosedCaptionOn())
                    && (!shouldHideRequestCC || ConfDataHelper.getInstance().getShowCaption() != -1)) {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_btn_view_full_transcript_82883),
                        48,
                        res.getColor(R.color.zm_v2_txt_primary)));
            }
        }

        // The same code 49 opens settings; only the label switches for webinars.
        if (helper.isCanShowMeetingSettingPanel(isBoMeeting)) {
            boolean shouldShowMeetingSetting = confInstHelper.getDefaultSetting().isWebinar();
            actionItems.add(
                new ActionItem(
                    ctx.getString(shouldShowMeetingSetting ? R.string.zm_title_setting_webniar_147675 : R.string.zm_title_setting_meeting),
                    49,
                    res.getColor(R.color.zm_v2_txt_primary)));
        }
        if (helper.isWebinarValidSidecar()) {
            actionItems.add(new ActionItem(
                    ctx.getString(R.string.zm_title_sidecar_resource_355714),
                    105,
                    true,
                    R.drawable.zm_menu_sidecar_resources_355714));
        }

        if (VideoEffectsMgr.getInstance().isEffectsAvailable()) {
            actionItems.add(
                    new ActionItem(
                            ctx.getString(R.string.zm_title_setting_vb_and_effects_327545),
                            50,
                            res.getColor(R.color.zm_v2_txt_primary)));
        }

        if (CloudDocUtil.isCloudWhiteboardSupported()) {
            actionItems.add(
                    new ActionItem(
                            ctx.getString(R.string.zm_dashboard_title_296308),
                            93,
                            res.getColor(R.color.zm_v2_txt_primary)));
        }
        // The label follows the current lobby state. updateZommEventsLobby later rewrites this
        // same code 94 in place.
        if (helper.isCanShowLiveStreamPanel()) {
            int color = ctx.getResources().getColor(R.color.zm_v2_txt_primary);
            String platformName = MeetingUtils.getLiveStreamPlatformName();
            if (status.isLobbyStart()) {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_stop_377018, platformName),
                        94,
                        color));
            } else {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_start_377018, platformName),
                        94,
                        color));
            }
        }
        // getLiveStreamChannels refreshes the stored list even when no live-stream entry is then
        // added. Entries are added only when needShowLiveStremOptions returns true: a list of at
        // most one gives a direct code-52 item with the key, and a longer list gives the
        // expandable parent 51.
        if (helper.isCanShowLiveOnPanel(isInGR, isBoMeeting, status)) {
            getLiveStreamChannels(status);
            if (needShowLiveStremOptions()) {
                if (this.mLiveStreamChannelItems == null
                    || this.mLiveStreamChannelItems.size() <= 1) {
                    actionItems.add(
                        new ActionItem(
                            ctx.getString(R.string.zm_youtube_live_title_179218),
                            52,
                            ctx.getString(R.string.zm_youtube_live_key),
                            iconColor));
                } else {
                    actionItems.add(
                        new ActionItem(
                            ctx.getString(R.string.zm_lbl_live_stream_option_189037),
                            51,
                            iconColor));
                }
            }
        }
        // The label follows the current focus state; the stop variant uses the destructive color.
        if (helper.isCanShowFocsModePanel(isInGR, isRemoteDisableMeetingFocusMode)) {
            if (ZmVideoMultiInstHelper.isFocusModeOn()) {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_title_setting_stop_focus_mode_271449),
                        58,
                        ctx.getResources().getColor(R.color.zm_v2_txt_desctructive)));
            } else {
                actionItems.add(
                    new ActionItem(
                        ctx.getString(R.string.zm_title_setting_focus_mode_271449),
                        57,
                        ctx.getResources().getColor(R.color.zm_v2_txt_primary)));
            }
        }
        if (canDisconnectItemShow()) {
            ActionItem actionItem = new ActionItem(
                ctx.getString(R.string.zm_mi_disconnect_audio),
                38,
                ctx.getResources().getColor(R.color.zm_v2_txt_desctructive));
            actionItems.add(actionItem);
        }
        if (!ZmCommonShareUtils.isVisibleShareSender() && FoldableConfHelper.getInstance().isMinimized()) {
            actionItems.add(
                new ActionItem(
                    InstanceHolder.getInstance().getExtraMenuTitle(ctx),
                    62232,
                    ctx.getResources().getColor(R.color.zm_v2_txt_primary)));
        }
        if (SecurityPolicyChecker.isZappEnabled() && !isBoMeeting) {
            String title = ctx.getString(R.string.zm_zoom_apps_318150);
            this.mMenuAdapter.add(
                    new ActionItem(
                            title,
                            95,
                            true,
                            R.drawable.zm_icon_zoom_apps));
        }
        // Appends every collected item after the entries already added directly.
        this.mMenuAdapter.addAll(actionItems);
    }

    protected abstract void showCloudDocumentDashboard(Activity activity);

    protected abstract void showConnectAudioDialog(ZMActivity activity, long nodeId);

    protected abstract void showGRMoveDialog(ZMActivity activity);

    /**
     * Lets the panel refresh its own feedback state; does nothing without a panel.
     */
    protected void updateFeedBack() {
        ZmEmojiReactionSendingPanel panel = this.mEmojiReactionPanel;
        if (panel != null) {
            panel.updateCurrentStatus();
        }
    }

    /**
     * Also refreshes the emoji panel's button visibility after the base update.
     */
    @Override
    public void updateIfExists() {
        super.updateIfExists();
        ZmEmojiReactionSendingPanel emojiPanel = this.mEmojiReactionPanel;
        if (emojiPanel != null) {
            emojiPanel.refreshBtnVisibility();
        }
    }

    protected void updateRaiseHandBtn() {
        ZmEmojiReactionSendingPanel panel = this.mEmojiReactionPanel;
        if (panel != null) {
            panel.refreshBtnVisibility();
        }
    }

    /**
     * Dismisses the sheet when disconnected or when user or status is missing. Otherwise only the
     * record entries are rewritten, without rebuilding the menu.
     */
    protected void updateRecord() {
        if (!ConfConnectionHelper.isConnected()) {
            dismiss();
            return;
        }
        CmmUser myself = CmmUserProvider.getMyself2();
        if (myself == null) {
            dismiss();
            return;
        }
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (status == null) {
            dismiss();
            return;
        }
        setRecordItem(myself, status);
    }

    /**
     * Rewrites entry 94 in place to match the new lobby state. Unlike setData, this is gated on
     * the lobby-support check, not on the live-stream panel check.
     */
    protected void updateZommEventsLobby(boolean isLobbyStart) {
        Context context = getContext();
        if (context != null && this.mMenuAdapter != null) {
            if (MeetingUtils.isZoomEventsLobbySupported()) {
                int color = context.getResources().getColor(R.color.zm_v2_txt_primary);
                String platformName = MeetingUtils.getLiveStreamPlatformName();
                if (isLobbyStart) {
                    this.mMenuAdapter.updateAction(
                            94,
                            new ActionItem(
                                    context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_stop_377018, platformName),
                                    94,
                                    color));
                } else {
                    this.mMenuAdapter.updateAction(
                            94,
                            new ActionItem(
                                    context.getString(R.string.zm_lbl_live_stream_to_zoom_event_lobby_start_377018, platformName),
                                    94,
                                    color));
                }
            }
        }
    }
}
