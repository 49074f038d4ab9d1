/*
 * Shows an in-meeting settings screen as a dialog fragment with three panels: host controls,
 * content-share annotation and general settings. Their rows appear or hide by the user's role, the
 * meeting kind and feature flags. onCreateView binds the three groups of views and calls updateUI,
 * which redraws every panel from the conference objects. onResume registers a weakly referenced
 * event handler and refreshes again, and onPause unregisters it; the handler queues refresh
 * actions through the event task manager instead of touching views itself. Each row click goes
 * through onClick to a toggle method that flips its checkbox and writes the new value to a
 * conference, share or policy object, and the refresh methods finish the hosting settings activity
 * when a required view, the connection, the current user or the conference context is missing.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareSettingsByInstType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class InMeetingSettingDialog extends ZMDialogFragment implements View.OnClickListener {
    private static final String LOG_TAG = "ZmInMeetingSettingDialog";

    /**
     * Checked state follows the default conference instance's play-chime flag: togglePlayChime
     * writes it, and updateHostControlPanel reads it back through isPlayChimeOn.
     */
    private CheckedTextView playEnterExitChimeCheck;

    private View meetingTopicPanel;

    private TextView meetingTopicText;

    private TextView meetingTopicTitleText;

    private View hostControlPanel;

    private TextView speakingLanguageText;

    private TextView meetingSpeakingLanguageText;

    private TextView translateLanguageText;

    private TextView meetingTranslateLanguageText;

    private View nonHostContentSharePanel;

    private View showAnnotatorNameOption;

    private CheckedTextView showAnnotatorNameCheck;

    private View allowAnnotationOption;

    /**
     * Checked means attendees may annotate, which is the inverse of the share settings'
     * disabled-for-my-shared-content flag.
     */
    private CheckedTextView allowAnnotationCheck;

    private View nonHostGeneralPanel;

    private TextView generalText;

    private View muteOnEntryOption;

    private CheckedTextView muteOnEntryCheck;

    private View webinarReactionsOption;

    /**
     * Checked state equals the value last passed to setAllowWebinarEmojiReaction on the conference
     * status.
     */
    private CheckedTextView webinarReactionsCheck;

    private View raiseHandChimeOption;

    private CheckedTextView raiseHandChimeCheck;

    private View playEnterExitChimeOption;

    private View meetingControlsOption;

    /**
     * Checked state equals the boolean that toggleMeetingControls writes under policy key 68.
     */
    private CheckedTextView meetingControlsCheck;

    private View nonEditMeetingTopicOption;

    private TextView nonEditMeetingTopicText;

    private View showMyVideoOption;

    private CheckedTextView showMyVideoCheck;

    private View stopIncomingVideoOption;

    private CheckedTextView stopIncomingVideoCheck;

    private View showOriginalTranslatedOption;

    private CheckedTextView showOriginalTranslatedCheck;

    private View showNoVideoOption;

    /**
     * Checked means users without video are shown; toggleShowNoVideoUsers passes the box's state
     * from before the click as the hide flag.
     */
    private CheckedTextView showNoVideoCheck;

    private View joinLeaveTipOption;

    /**
     * Checked state equals the boolean that toggleJoinLeaveTip writes under policy key 402.
     */
    private CheckedTextView joinLeaveTipCheck;

    /**
     * Shown in place of speakingLanguagePanel when the speaking language is host-only;
     * refreshSpeakingLanguage hides one of the two in each branch, so at most one is visible.
     */
    private View hostOnlySpeakingLanguagePanel;

    private TextView hostOnlySpeakingLanguageText;

    private View speakingLanguagePanel;

    private View translateLanguagePanel;

    /**
     * Null until the first onResume creates it, then reused with its target reset, which is why
     * onPause checks it before unregistering.
     */
    private DialogEventHandler uiHandler;

    /**
     * Holds the dialog only through the inherited weak reference mRef, so a pending callback does
     * not keep a discarded dialog alive; each callback returns false when the reference or its
     * target is gone and queues work on the dialog otherwise.
     */
    private static class DialogEventHandler extends UICallback<InMeetingSettingDialog> {
        public DialogEventHandler(InMeetingSettingDialog ref) {
            super(ref);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            WeakReference<InMeetingSettingDialog> refActivity = this.mRef;
            if (refActivity == null) {
                return false;
            }
            InMeetingSettingDialog activity = refActivity.get();
            if (activity == null) {
                return false;
            }
            ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
            Object data = cmd.getData();
            // Status codes 236, 35, 45 and 167 queue a full refresh, and code 184 refreshes only
            // the topic text. A status event whose data is not a ConfStatusEvent, or whose code is
            // none of these, falls through to return false.
            if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
                if (data instanceof ConfStatusEvent) {
                    switch (((ConfStatusEvent) data).getCmd()) {
                        case 236:
                        case 35:
                        case 45:
                        case 167:
                            activity.postUpdateUI();
                            return true;
                        case 184:
                            activity.onMeetingTopicUpdated();
                            return true;
                    }
                }
            } else if (cmdType == ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_MEETING_SPEAKING_LANGUAGE_UPDATED) {
                activity.onMeetingSpeakingLanguageUpdated();
                return true;
            }


            return false;
        }

        @Override
        public boolean onUserEvents(int confinstType, boolean hasPrivilege, int action, List<UserEventInfo> eventList) {
            // Actions 0 and 1 queue a full refresh; the confinst type, privilege flag and event
            // list are not inspected, and any other action returns false without resolving the
            // reference.
            switch(action) {
                case 0:
                case 1: {
                    WeakReference<InMeetingSettingDialog> refActivity = this.mRef;
                    if (refActivity == null) {
                        return false;
                    }
                    InMeetingSettingDialog activity = refActivity.get();
                    if (activity == null) {
                        return false;
                    }
                    activity.postUpdateUI();
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onUserStatusChanged(int confinstType, int status, long userId, int action) {
            // Status codes 1, 27 and 50 queue a full refresh; the user id and action are ignored.
            switch (status) {
                case 1:
                case 27:
                case 50: {
                    WeakReference<InMeetingSettingDialog> ref = this.mRef;
                    if (ref == null) {
                        return false;
                    }
                    InMeetingSettingDialog activity = ref.get();
                    if (activity == null) {
                        return false;
                    }
                    activity.postUpdateUI();
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onUsersStatusChanged(int confinstType, boolean hasPrivilege, int action, List<Long> userList) {
            // Only action 5 queues a full refresh; the list of user ids is not read.
            switch (action) {
                case 5: {
                    WeakReference<InMeetingSettingDialog> ref = this.mRef;
                    if (ref == null) {
                        return false;
                    }
                    InMeetingSettingDialog activity = ref.get();
                    if (activity == null) {
                        return false;
                    }
                    activity.postUpdateUI();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The same set goes to ConfUiDispatcher.register in onResume and to unregister in onPause, so
     * a command type added here is both subscribed and released.
     */
    private static final HashSet<ZmConfUICmdType> UI_COMMANDS = new HashSet<>();
    static {
        UI_COMMANDS.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        UI_COMMANDS.add(ZmConfUICmdType.USER_EVENTS);
        UI_COMMANDS.add(ZmConfUICmdType.USER_STATUS_CHANGED);
        UI_COMMANDS.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        UI_COMMANDS.add(ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_MEETING_SPEAKING_LANGUAGE_UPDATED);
    }

    /**
     * Finishes the host only when it is an InMeetingSettingsActivity. When the dialog sits in
     * another activity, or getActivity returns null, this does nothing, and the callers' early
     * returns just leave the screen as it was.
     */
    private void closeSettingsActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof InMeetingSettingsActivity) {
            activity.finish();
        }
    }

    public static InMeetingSettingDialog newInstance() {
        return new InMeetingSettingDialog();
    }

    /**
     * Passes dialog mode 1 for a webinar and 0 otherwise, together with the current attendee chat
     * privilege. It returns without showing anything when detached or when the conference context
     * or status is unavailable.
     */
    private void showChatPrivilegeDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }

        IDefaultConfStatus confStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatusObj == null) {
            return;
        }

        int privilege = confStatusObj.getAttendeeChatPriviledge();
        ChatPrivilegeDialog.showDialog(fm, confContext.isWebinar() ? 1 : 0, privilege);
    }

    /**
     * The box means "allowed", so its current checked state is the new "disable" value: clicking a
     * checked box gives disable = true. The share settings are written first; the annotation
     * session, the checkbox and the tracker are updated only when a session exists. When
     * annotation is re-enabled while it is already running, the annotation toolbar is made visible
     * again.
     */
    private void toggleAttendeeAnnotation() {
        if (allowAnnotationCheck != null) {
            boolean disable = allowAnnotationCheck.isChecked();
            ZmShareMultiInstHelper.getInstance().getCurrentSettings().DisableAttendeeAnnotationForMySharedContent(disable);
            AnnotationSession session = ZmCommonShareUtils.getAnnotationSession();
            if (session == null) {
                ZMLog.i("ZmInMeetingSettingDialog", "onAnnotateStartedUp annotationSession is null");
                return;
            }

            session.setAttendeeAnnotateDisable(disable);
            if (!disable) {
                if (ZmCommonShareUtils.isAnnotationStarted()) {
                    ZmCommonShareUtils.setAnnoToolbarVisible(true);
                }
            }

            allowAnnotationCheck.setChecked(!disable);
            AnnotationSettingsTracker.trackAttendeeAnnotation(!disable);
        }
    }

    /**
     * Flips the box, then stores the new value as the webinar emoji-reaction permission when a
     * conference status is available.
     */
    private void toggleWebinarReactions() {
        if (webinarReactionsCheck != null) {
            boolean isChecked = webinarReactionsCheck.isChecked();
            boolean isLock = !isChecked;
            webinarReactionsCheck.setChecked(isLock);

            IDefaultConfStatus confStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (confStatusObj != null) {
                confStatusObj.setAllowWebinarEmojiReaction(isLock);
            }
        }
    }

    /**
     * Besides being the original host, the user needs topic changes enabled in the context; for
     * anyone else a click on the topic panel does nothing.
     */
    private void editMeetingTopic() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // editable only by original host
        if (context != null && context.getOrginalHost() && context.isChangeMeetingTopicEnabled()) {
          MeetingTopicEditor.show(this);
        }
    }

    /**
     * Inverts the box and stores the new checked state through the policy data helper rather than
     * a conference session object.
     */
    private void toggleMeetingControls() {
        if(meetingControlsCheck == null) {
            return;
        }
        boolean isChecked = meetingControlsCheck.isChecked();
        boolean isDisabled = !isChecked;
        meetingControlsCheck.setChecked(isDisabled);
        ZMPolicyDataHelper.getInstance().setBooleanValue(68, isDisabled);
    }

    /**
     * The new state goes to the default audio object and, while GRMgr reports being in GR, also to
     * the audio object fetched with type 4, so both instances agree. Each write is skipped when
     * its object is null, but the checkbox still flips.
     */
    private void toggleMuteOnEntry() {
        if (muteOnEntryCheck != null) {
            boolean isChecked = muteOnEntryCheck.isChecked();
            boolean enable = !isChecked;
            muteOnEntryCheck.setChecked(enable);
            AudioSessionMgr aswDefault = ZmAudioMultiInstHelper.getInstance().getDefaultAudioObj();
            if (aswDefault != null) {
                aswDefault.setMuteOnEntry(enable);
            }
            if (GRMgr.getInstance().isInGR()) {
                AudioSessionMgr aswGR = ZmAudioMultiInstHelper.getInstance().getAudioObj(4);
                if (aswGR != null) {
                    aswGR.setMuteOnEntry(enable);
                }
            }
        }
    }

    /**
     * Sends the new value to the default conference instance, which updateHostControlPanel reads
     * back to set the box on the next refresh.
     */
    private void togglePlayChime() {
        if (playEnterExitChimeCheck != null) {
            boolean isChecked = playEnterExitChimeCheck.isChecked();
            boolean enable = !isChecked;
            playEnterExitChimeCheck.setChecked(enable);
            ConfInstMgr.getInstance().getDefaultConfInst().setPlayChimeOnOff(enable);
        }
    }

    /**
     * Unlike the other toggles, the box changes only after the command succeeds: enabling sends
     * conference command 105 and disabling sends 106, and a false result leaves the box as it was.
     */
    private void toggleRaiseHandChime() {
        if (raiseHandChimeCheck != null) {
            boolean isChecked = raiseHandChimeCheck.isChecked();
            boolean enable = !isChecked;
            boolean result;
            if (enable) {
                result = ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(105);
            } else {
                result = ConfInstMgr.getInstance().getBaseDefaultConfInst().handleConfCmd(106);
            }

            if (result) {
                raiseHandChimeCheck.setChecked(enable);
            }
        }
    }

    /**
     * Flips the box, writes the new value to the current share settings and records it through
     * AnnotationSettingsTracker.
     */
    private void toggleShowAnnotatorName() {
        if (showAnnotatorNameCheck != null) {
            boolean isChecked = showAnnotatorNameCheck.isChecked();
            boolean enable = !isChecked;
            showAnnotatorNameCheck.setChecked(enable);
            ZmShareMultiInstHelper.getInstance().getCurrentSettings().EnableShowAnnotatorName(enable);
            AnnotationSettingsTracker.trackShowAnnotatorName(enable);
        }
    }

    /**
     * Stores the new checked state under policy key 402; updateGeneralPanel later re-applies the
     * row through applyPolicy402Checkbox.
     */
    private void toggleJoinLeaveTip() {
        if (joinLeaveTipCheck != null) {
            boolean isChecked = joinLeaveTipCheck.isChecked();
            boolean isHide = !isChecked;
            joinLeaveTipCheck.setChecked(isHide);
            ZMPolicyDataHelper.getInstance().setBooleanValue(402, isHide);
        }
    }

    /**
     * Stores the new value in ConfDataHelper and marks the gallery data changed. It then posts
     * ACTION_SHOW_HIDE_MYSELF with instance type 1 and payload 1 for show or 0 for hide, so
     * listeners on the dispatcher redraw.
     */
    private void toggleShowMyVideo() {
        if (showMyVideoCheck != null) {
            boolean isChecked = showMyVideoCheck.isChecked();
            boolean showMyVideo = !isChecked;
            showMyVideoCheck.setChecked(showMyVideo);
            ConfDataHelper.getInstance().setmIsShowMyVideoInGalleryView(showMyVideo);
            ZmGalleryDataCache.getInstance().onGalleryDataChanged();
            ConfUICmd cmd = new ConfUICmd(new ConfUICmdData(1, ZmConfUICmdType.ACTION_SHOW_HIDE_MYSELF),
                    showMyVideo ? 1 : 0);
            ConfStateManager.getInstance().getDispatcher().post(cmd);
        }
    }

    /**
     * The state before the click becomes the hide flag. For example, clicking a checked box
     * (no-video users shown) sets hide = true and posts ACTION_SHOW_HIDE_VIDEO_PARTICIPANTS with
     * payload 1 under the default video session's instance type. The show-my-video row is then
     * re-read from VideoUtils and ConfDataHelper.
     */
    private void toggleShowNoVideoUsers() {
        VideoSessionMgr videoObj = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoObj != null && showNoVideoCheck != null) {
            boolean isChecked = showNoVideoCheck.isChecked();
            showNoVideoCheck.setChecked(!isChecked);
            videoObj.setHideNoVideoUserInWallView(isChecked);
            ZmGalleryDataCache.getInstance().onGalleryDataChanged();
            ConfUICmd cmd = new ConfUICmd(new ConfUICmdData(videoObj.getConfinstType(), ZmConfUICmdType.ACTION_SHOW_HIDE_VIDEO_PARTICIPANTS), isChecked ? 1 : 0);
            ConfStateManager.getInstance().getDispatcher().post(cmd);
        }
        if (showMyVideoOption != null && showMyVideoCheck != null) {
            if (VideoUtils.isShowMyVideoSupported()) {
                showMyVideoOption.setVisibility(View.VISIBLE);
                showMyVideoCheck.setChecked(ConfDataHelper.getInstance().ismIsShowMyVideoInGalleryView());
            } else {
                showMyVideoOption.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips the box and passes the new value to the LTT helper, which updateGeneralPanel reads
     * back through isShowOriginalAndTranslated.
     */
    private void toggleShowOriginalTranslated() {
        if (showOriginalTranslatedCheck != null) {
            boolean isChecked = showOriginalTranslatedCheck.isChecked();
            showOriginalTranslatedCheck.setChecked(!isChecked);
            ZmLTTMultiInstHelper.showOriginalAndTranslated(!isChecked);
        }
    }

    /**
     * Uses the current video session manager, not the default one used by toggleShowNoVideoUsers.
     * Nothing changes, not even the box, unless both the checkbox and that manager exist.
     */
    private void toggleStopIncomingVideo() {
        VideoSessionMgr videoObj = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (stopIncomingVideoCheck != null && videoObj != null) {
            boolean isChecked = stopIncomingVideoCheck.isChecked();
            boolean stopIncomingVideo = !isChecked;
            stopIncomingVideoCheck.setChecked(stopIncomingVideo);
            videoObj.stopIncomingVideo(stopIncomingVideo);
        }
    }

    /**
     * Opens the multi-language dialog with start flag 2; launchLanguageSettings uses 1 and 0 for
     * the two speaking-language panels. Nothing opens unless the host is a ZMActivity.
     */
    private void openTranslateLanguageSelector() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ZMActivity) {
            LttMultiLanguageDialog.showWithStartFlag((ZMActivity) activity, 2);
        }
    }

    /**
     * Defers the work into the event task manager instead of touching views in the callback. When
     * the action runs, its target is cast to this dialog and both language rows are refreshed.
     */
    private void onMeetingSpeakingLanguageUpdated() {
        getNonNullEventTaskManagerOrThrowException().push("sinkMeetingSpeakingLanguage", new EventAction("sinkMeetingSpeakingLanguage") {
            @Override
            public void run(IUIElement target) {
                InMeetingSettingDialog self = (InMeetingSettingDialog) target;
                self.refreshSpeakingLanguage();
                self.refreshTranslateLanguage();
            }
        });
    }

    /**
     * Same deferral as the speaking-language update, but only the two topic text views are
     * refreshed.
     */
    private void onMeetingTopicUpdated() {
        getNonNullEventTaskManagerOrThrowException().push("sinkMeetingTopicUpdateUI", new EventAction("sinkMeetingTopicUpdateUI") {
            @Override
            public void run(IUIElement target) {
                InMeetingSettingDialog self = (InMeetingSettingDialog) target;
                self.refreshMeetingTopic();
            }
        });
    }

    /**
     * Initial checkbox states come from the share settings keyed by the active share's conference
     * instance type, with allowAnnotationCheck set to the inverse of the disabled flag. Click
     * listeners go only on rows that exist in the layout.
     */
    private void bindAnnotationViews(View parentView) {
        nonHostContentSharePanel = parentView.findViewById(R.id.nonHostContentShare);
        showAnnotatorNameOption = parentView.findViewById(R.id.optionShowAnnotatorName);
        showAnnotatorNameCheck = parentView.findViewById(R.id.chkShowAnnotatorName);
        int instance = ZmCommonShareUtils.getActiveShareConfInstType();
        if (showAnnotatorNameOption != null) {
            if (showAnnotatorNameCheck != null) {
                boolean showAnnotatorName = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().isShowAnnotatorName(instance);
                showAnnotatorNameCheck.setChecked(showAnnotatorName);
            }
            showAnnotatorNameOption.setOnClickListener(this);
        }

        allowAnnotationOption = parentView.findViewById(R.id.optionAllowAnnotation);
        allowAnnotationCheck = parentView.findViewById(R.id.chkAllowAnnotation);
        if (allowAnnotationOption != null) {
            if (allowAnnotationCheck != null) {
                boolean disable = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().isAttendeeAnnotationDisabledForMySharedContent(instance);
                allowAnnotationCheck.setChecked(!disable);
            }
            allowAnnotationOption.setOnClickListener(this);
        }
    }

    /**
     * Pushed without a name, unlike the topic and language actions. The action checks the target
     * type before calling updateUI, and it logs and reports a null-pointer error when the target
     * is not this dialog.
     */
    private void postUpdateUI() {
        getNonNullEventTaskManagerOrThrowException().push(new EventAction("sinkUpdateInMeetingSetting") {
            @Override
            public void run(IUIElement target) {
                if (target instanceof InMeetingSettingDialog) {
                    ((InMeetingSettingDialog) target).updateUI();
                } else {
                    ZMLog.e(LOG_TAG, "sinkUpdateUI in ZmInMeetingSettingDialog", new Object[0]);
                    ErrorReporter.reportNullPointer("sinkUpdateUI in ZmInMeetingSettingDialog");
                }
            }
        });
    }

    /**
     * This is the only place the show-original-and-translated row gets its visibility: it is shown
     * only when caption translation, captions and multi-language transcription are all enabled.
     * updateGeneralPanel later sets that row's checkbox but not its visibility; the other rows get
     * their visibility there.
     */
    private void bindGeneralViews(View parentView) {
        nonHostGeneralPanel = parentView.findViewById(R.id.nonHostGeneralPanel);
        generalText = parentView.findViewById(R.id.txtGeneral);
        nonEditMeetingTopicOption = parentView.findViewById(R.id.optionNonEditMeetingTopic);
        nonEditMeetingTopicText = parentView.findViewById(R.id.txtNonEditMeetingTopic);
        muteOnEntryOption = parentView.findViewById(R.id.optionMuteOnEntry);
        muteOnEntryCheck = parentView.findViewById(R.id.chkMuteOnEntry);
        if (muteOnEntryOption != null) {
            muteOnEntryOption.setOnClickListener(this);
        }

        webinarReactionsOption = parentView.findViewById(R.id.optionEnableWebinarReactions);
        webinarReactionsCheck = parentView.findViewById(R.id.chkEnableWebinarReactions);
        if (webinarReactionsOption != null) {
            webinarReactionsOption.setOnClickListener(this);
        }

        raiseHandChimeOption = parentView.findViewById(R.id.optionPlayMessageRaiseHandChime);
        raiseHandChimeCheck = parentView.findViewById(R.id.chkPlayMessageRaiseHandChime);
        if (raiseHandChimeOption != null) {
            raiseHandChimeOption.setOnClickListener(this);
        }

        showMyVideoOption = parentView.findViewById(R.id.optionShowMyVideo);
        showMyVideoCheck = parentView.findViewById(R.id.chkShowMyVideo);
        if (showMyVideoOption != null) {
            showMyVideoOption.setOnClickListener(this);
        }
        meetingControlsOption = parentView.findViewById(R.id.optionMeetingControls);
        meetingControlsCheck = parentView.findViewById(R.id.chkMeetingControls);
        if (meetingControlsOption != null) {
            meetingControlsOption.setOnClickListener(this);
        }

        stopIncomingVideoOption = parentView.findViewById(R.id.optionStopIncomingVideo);
        stopIncomingVideoCheck = parentView.findViewById(R.id.chkStopIncomingVideo);
        if (stopIncomingVideoOption != null) {
            stopIncomingVideoOption.setOnClickListener(this);
        }

        showOriginalTranslatedOption = parentView.findViewById(R.id.optionShowOriginalTranslated);
        showOriginalTranslatedCheck = parentView.findViewById(R.id.chkShowOriginalTranslated);
        if (showOriginalTranslatedOption != null) {
            showOriginalTranslatedOption.setOnClickListener(this);
            if (MeetingUtils.isCaptionsTranslationEnabled() && MeetingUtils.isCaptionsEnabled() && MeetingUtils.isMultiLanguageTranscriptionEnabled()) {
                showOriginalTranslatedOption.setVisibility(View.VISIBLE);
            } else {
                showOriginalTranslatedOption.setVisibility(View.GONE);
            }
        }

        showNoVideoOption = parentView.findViewById(R.id.optionShowNoVideo);
        showNoVideoCheck = parentView.findViewById(R.id.chkShowNoVideo);
        if (showNoVideoOption != null) {
            showNoVideoOption.setOnClickListener(this);
        }

        joinLeaveTipOption = parentView.findViewById(R.id.optionShowJoinLeaveTip);
        joinLeaveTipCheck = parentView.findViewById(R.id.chkShowJoinLeaveTip);
        if (joinLeaveTipOption != null) {
            joinLeaveTipOption.setOnClickListener(this);
        }
    }

    /**
     * The language refreshes run last, after every view they check has been looked up.
     * refreshSpeakingLanguage returns early if any of its five views is null, so calling it before
     * the lookups would leave those rows unset until the next updateUI.
     */
    private void bindHostViews(View parentView) {
        hostControlPanel = parentView.findViewById(R.id.hostHostControlPanel);
        meetingTopicPanel = parentView.findViewById(R.id.panelMeetingTopic);
        meetingTopicText = parentView.findViewById(R.id.txtMeetingTopic);
        meetingTopicTitleText = parentView.findViewById(R.id.txtMeetingTopicTitle);
        if (meetingTopicPanel != null) {
            meetingTopicPanel.setOnClickListener(this);
        }

        if (meetingTopicTitleText != null) {
            meetingTopicTitleText.setText(ConfHelper.isWebinar() ? R.string.zm_mi_webinar_topic_title_150183 : R.string.zm_mi_meeting_topic_title_105983);
        }

        playEnterExitChimeOption = parentView.findViewById(R.id.optionPlayEnterExitChime);
        playEnterExitChimeCheck = parentView.findViewById(R.id.chkPlayEnterExitChime);
        if (playEnterExitChimeOption != null) {
            playEnterExitChimeOption.setOnClickListener(this);
        }
        hostOnlySpeakingLanguagePanel = parentView.findViewById(R.id.panelMeetingSpeakingLanguageHostOnly);
        if (hostOnlySpeakingLanguagePanel != null) {
            hostOnlySpeakingLanguagePanel.setOnClickListener(this);
        }

        hostOnlySpeakingLanguageText = parentView.findViewById(R.id.txtMeetingSpeakingLanguageHostOnly);
        speakingLanguagePanel = parentView.findViewById(R.id.panelMeetingSpeakingLanguage);
        if (speakingLanguagePanel != null) {
            speakingLanguagePanel.setOnClickListener(this);
        }


        meetingSpeakingLanguageText = parentView.findViewById(R.id.txtMeetingSpeakingLanguage);
        speakingLanguageText = parentView.findViewById(R.id.txtSpeakingLanguage);
        refreshSpeakingLanguage();

        translateLanguagePanel = parentView.findViewById(R.id.panelMeetingTranslateLanguage);
        if (translateLanguagePanel != null) {
            translateLanguagePanel.setOnClickListener(this);
        }
        meetingTranslateLanguageText  = parentView.findViewById(R.id.txtMeetingTranslateLanguage);
        translateLanguageText = parentView.findViewById(R.id.txtTranslateLanguage);
        refreshTranslateLanguage();
    }

    /**
     * A missing view from this list closes the settings activity, and so do a lost connection, a
     * null getMyself2 result or a missing conference context. Hosts, co-hosts and breakout
     * moderators also need the current audio object and the conference status.
     */
    private void updateGeneralPanel() {
        if (nonHostGeneralPanel == null || muteOnEntryOption == null || raiseHandChimeOption == null
                || muteOnEntryCheck == null || generalText == null || raiseHandChimeCheck == null
                || showMyVideoOption == null || nonEditMeetingTopicOption == null
                || this.showMyVideoCheck == null
                || this.showNoVideoOption == null || this.stopIncomingVideoCheck == null
                || this.stopIncomingVideoOption == null || this.showOriginalTranslatedCheck == null
                || this.showOriginalTranslatedOption == null
                || this.showNoVideoCheck == null || this.joinLeaveTipCheck == null
                || this.meetingControlsOption == null || this.meetingControlsCheck == null
        ) {
           closeSettingsActivity();
           return;
        }
        if (!ConfConnectionHelper.isConnected()) {
            closeSettingsActivity();
            return;
        }

        CmmUser me = CmmUserProvider.getMyself2();
        if (me == null) {
            closeSettingsActivity();
            return;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            closeSettingsActivity();
            return;
        }

        // Role example: a co-host gets the general label, the mute-on-entry row and, if message
        // and feedback notify is enabled, the raise-hand chime row. A breakout moderator gets the
        // same except mute-on-entry is hidden, and any other user gets the meetings label with
        // both rows hidden.
        if (me.isHostCoHost() || me.isBOModerator()) {
            AudioSessionMgr confContextObj = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
            if (confContextObj == null) {
                closeSettingsActivity();
                return;
            }

            IDefaultConfStatus confStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (confStatusObj == null) {
                closeSettingsActivity();
                return;
            }
            generalText.setText(R.string.zm_lbl_in_meeting_settings_general_147675);
            if (!me.isBOModerator()) {
                muteOnEntryOption.setVisibility(View.VISIBLE);
                muteOnEntryCheck.setChecked(confContextObj.isMuteOnEntryOn());
            } else {
                muteOnEntryOption.setVisibility(View.GONE);
            }

            if (context.isMessageAndFeedbackNotifyEnabled()){
                raiseHandChimeOption.setVisibility(View.VISIBLE);
                raiseHandChimeCheck.setChecked(confStatusObj.isAllowMessageAndFeedbackNotify());
            } else {
                raiseHandChimeOption.setVisibility(View.GONE);
            }
        } else {
            generalText.setText(R.string.zm_lbl_meetings_75334);
            muteOnEntryOption.setVisibility(View.GONE);
            raiseHandChimeOption.setVisibility(View.GONE);
        }
        // The read-only topic row is shown only to users who are not the original host. The
        // original host can instead get the editable meetingTopicPanel in updateHostControlPanel
        // when also a host, co-host or breakout moderator.
        if (context.getOrginalHost()) {
            nonEditMeetingTopicOption.setVisibility(View.GONE);
        } else {
            nonEditMeetingTopicOption.setVisibility(View.VISIBLE);
            refreshMeetingTopic();
        }

        if (VideoUtils.isShowMyVideoSupported()) {
            showMyVideoOption.setVisibility(View.VISIBLE);
            showMyVideoCheck.setChecked(ConfDataHelper.getInstance().ismIsShowMyVideoInGalleryView());
        } else {
            showMyVideoOption.setVisibility(View.GONE);
        }

        if (MeetingUtils.isStopIncomingVideoEnabled()) {
            this.stopIncomingVideoOption.setVisibility(View.VISIBLE);
            this.stopIncomingVideoCheck.setChecked(ZmVideoMultiInstHelper.isIncomingVideoStopped());
        }
        else {
            this.stopIncomingVideoOption.setVisibility(View.GONE);
        }

        this.showOriginalTranslatedCheck.setChecked(ZmLTTMultiInstHelper.isShowOriginalAndTranslated());
        // The no-video row is hidden when MDM policy 73 is enabled or shared content is visible;
        // otherwise the helper applies policy 73 to the checkbox and its row.
        if (PolicyUIHelper.isMdmPolicy73Enabled() || ZmCommonShareUtils.isShareVisibleByInstType()) {
            this.showNoVideoOption.setVisibility(View.GONE);
        } else {
            this.showNoVideoOption.setVisibility(View.VISIBLE);
            PolicyUIHelper.applyMdmPolicy73Checkbox(this.showNoVideoCheck, this.showNoVideoOption);
        }
        // The join/leave tip and meeting-controls rows take their state only from the policy
        // helpers, and the whole panel is made visible last, after every row has been set.
        PolicyUIHelper.applyPolicy402Checkbox(this.joinLeaveTipCheck, this.joinLeaveTipOption);
        PolicyUIHelper.applyPolicy68Checkbox(this.meetingControlsCheck, this.meetingControlsOption);
        nonHostGeneralPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the same view and connection checks as the general panel and also closes on a null
     * conference status. The local visible flag tracks whether any row ends up shown, and it
     * decides the panel's visibility at the end.
     */
    private void updateHostControlPanel() {
        if (hostControlPanel == null || playEnterExitChimeOption == null || meetingTopicPanel == null
                || playEnterExitChimeCheck == null || webinarReactionsOption == null || webinarReactionsCheck == null) {
           closeSettingsActivity();
           return;
        }

        if (!ConfConnectionHelper.isConnected()) {
            closeSettingsActivity();
            return;
        }

        CmmUser me = CmmUserProvider.getMyself2();
        if (me == null) {
            closeSettingsActivity();
            return;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            closeSettingsActivity();
            return;
        }

        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (status == null) {
            closeSettingsActivity();
            return;
        }

        boolean isHost = me.isHostCoHost();
        boolean isBOModerator = me.isBOModerator();
        boolean visible = false;

        // Worked example: a host who is not the original host in a normal meeting starts with
        // visible = true, drops to false when the topic panel is hidden, and returns to true
        // through the chime row, so the panel shows. A breakout moderator who is neither original
        // host nor host ends with visible = false, and the panel is hidden.
        if (isHost || isBOModerator) {
            visible = true;
            if (context.getOrginalHost()) {
                meetingTopicPanel.setVisibility(View.VISIBLE);
                refreshMeetingTopic();
            } else {
                meetingTopicPanel.setVisibility(View.GONE);
                visible = false;
            }

            if(!isBOModerator) {
                playEnterExitChimeOption.setVisibility(View.VISIBLE);
                playEnterExitChimeCheck.setChecked(ConfInstMgr.getInstance().getDefaultConfInst().isPlayChimeOn());
                visible = true;
            } else {
                playEnterExitChimeOption.setVisibility(View.GONE);
            }
        }
        // Webinar reactions need the host or co-host role itself; being a breakout moderator is
        // not enough.
        if (isHost && ConfHelper.isWebinar() && context.isWebinarEmojiReactionEnabled()) {
            webinarReactionsOption.setVisibility(View.VISIBLE);
            webinarReactionsCheck.setChecked(status.isAllowWebinarEmojiReactionEnabled());
            visible = true;
        } else {
            webinarReactionsOption.setVisibility(View.GONE);
        }

        hostControlPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * In host-only mode the regular panel is hidden, and the host-only panel shows only to a host
     * or co-host with captions and multi-language transcription on, with the meeting speaking
     * language formatted into a resource string. Otherwise the regular panel shows the bare
     * language name when the same two features are on.
     */
    private void refreshSpeakingLanguage() {
        if (hostOnlySpeakingLanguagePanel == null || hostOnlySpeakingLanguageText == null
                || speakingLanguageText == null || speakingLanguagePanel == null || meetingSpeakingLanguageText == null) {
            return;
        }

        if (MeetingUtils.isSpeakingLanguageHostOnly()) {
            speakingLanguagePanel.setVisibility(View.GONE);
            if (ConfHelper.isSceneMyselfHostCoHost() && MeetingUtils.isCaptionsEnabled() && MeetingUtils.isMultiLanguageTranscriptionEnabled()) {
                hostOnlySpeakingLanguagePanel.setVisibility(View.VISIBLE);
                hostOnlySpeakingLanguageText.setText(getResources().getString(R.string.zm_multi_captions_language_setting_283773, ZmLTTMultiInstHelper.getMeetingSpeakingLanguage()));
            } else {
                hostOnlySpeakingLanguagePanel.setVisibility(View.GONE);
            }
        } else {
            hostOnlySpeakingLanguagePanel.setVisibility(View.GONE);
            if(MeetingUtils.isCaptionsEnabled() && MeetingUtils.isMultiLanguageTranscriptionEnabled()) {
                speakingLanguagePanel.setVisibility(View.VISIBLE);
                speakingLanguageText.setText(ZmLTTMultiInstHelper.getMeetingSpeakingLanguage());
            } else {
                speakingLanguagePanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the same display topic into both the editable panel's text and the read-only row, so
     * whichever one is visible stays current. A missing text view closes the activity.
     */
    private void refreshMeetingTopic() {
        if (meetingTopicText == null || nonEditMeetingTopicText == null) {
            closeSettingsActivity();
            return;
        }

        String topic = MeetingUtils.getMeetingTopicDisplay();
        meetingTopicText.setText(topic);
        nonEditMeetingTopicText.setText(topic);
    }

    /**
     * With captions, caption translation and multi-language transcription all on, an empty or null
     * translation language shows the "off" string and any other value shows the language itself.
     * Otherwise the row is hidden.
     */
    private void refreshTranslateLanguage() {
        if (translateLanguagePanel == null || translateLanguageText == null) {
            return;
        }
        if (MeetingUtils.isCaptionsEnabled() && MeetingUtils.isCaptionsTranslationEnabled() && MeetingUtils.isMultiLanguageTranscriptionEnabled()) {
            translateLanguagePanel.setVisibility(View.VISIBLE);
            if (StringHelper.isEmptyOrNull(ZmLTTMultiInstHelper.getMeetingTranslationLanguage())) {
                translateLanguageText.setText(R.string.zm_switch_off_186458);
            } else {
                translateLanguageText.setText(ZmLTTMultiInstHelper.getMeetingTranslationLanguage());
            }
        } else {
            translateLanguagePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Each panel update may finish the activity and return early, but the later updates still run
     * afterwards, and the language rows are always refreshed last.
     */
    private void updateUI() {
        // update Host control Panel
        updateHostControlPanel();
        // update content share panel
        updateContentSharePanel();
        // update general panel
        updateGeneralPanel();

        refreshSpeakingLanguage();
        refreshTranslateLanguage();
    }

    /**
     * Start flag 1 opens the host-only speaking-language view and 0 the regular one; nothing opens
     * unless the host is a ZMActivity.
     */
    private void launchLanguageSettings(boolean hostOnly) {
        // show lang setting dialog
        FragmentActivity activity = this.getActivity();
        if (activity instanceof ZMActivity) {
            LttMultiLanguageDialog.showWithStartFlag((ZMActivity) activity, hostOnly ? 1 : 0);
        }
    }

    /**
     * Public, so it can be called outside updateUI. It needs a connection, a user from
     * CurrentUserHelper and a conference context. Only a visible share sender sees the annotation
     * rows, and when the context reports attendee annotation locked, the allow row and its
     * checkbox are disabled but still show the stored setting.
     */
    public void updateContentSharePanel() {
        if (showAnnotatorNameOption == null || showAnnotatorNameCheck == null
                || allowAnnotationOption == null || allowAnnotationCheck == null
                || nonHostContentSharePanel == null) {
            closeSettingsActivity();
            return;
        }

        if (!ConfConnectionHelper.isConnected()) {
            closeSettingsActivity();
            return;
        }

        if (CurrentUserHelper.getCurrentUser() == null) {
            closeSettingsActivity();
            return;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            closeSettingsActivity();
            return;
        }

        boolean isSharing = ZmCommonShareUtils.isVisibleShareSender();
        boolean visible = false;
        if (isSharing) {
            visible = true;
            showAnnotatorNameOption.setVisibility(View.VISIBLE);
            ZmShareSettingsByInstType settings = ZmShareMultiInstHelper.getInstance().getSettingsByInstType();
            int instType = ZmCommonShareUtils.getActiveShareConfInstType();
            showAnnotatorNameCheck.setChecked(settings.isShowAnnotatorName(instType));

            allowAnnotationOption.setVisibility(View.VISIBLE);
            boolean locked = context.isAttendeeAnnotationLocked();
            allowAnnotationOption.setEnabled(!locked);
            allowAnnotationCheck.setEnabled(!locked);
            allowAnnotationCheck.setChecked(!settings.isAttendeeAnnotationDisabledForMySharedContent(instType));
        } else {
            allowAnnotationOption.setVisibility(View.GONE);
            showAnnotatorNameOption.setVisibility(View.GONE);
        }
        nonHostContentSharePanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches on the clicked view's id, and ids without a branch are ignored; each toggle
     * method does its own null checks, so a click on a row whose checkbox is missing changes
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
           closeSettingsActivity();
        } else if (id == R.id.panelAllowParticipantsChatWith || id == R.id.panelAllowAttendeesChatWith) {
            showChatPrivilegeDialog();
        } else if (id == R.id.panelMeetingTopic){
            editMeetingTopic();
        } else if (id == R.id.panelMeetingSpeakingLanguageHostOnly) {
            launchLanguageSettings(true);
        } else if (id == R.id.panelMeetingSpeakingLanguage) {
            launchLanguageSettings(false);
        } else if (id == R.id.panelMeetingTranslateLanguage) {
            openTranslateLanguageSelector();
        } else if (id == R.id.optionPlayEnterExitChime){
            togglePlayChime();
        } else if (id == R.id.optionAllowAnnotation){
            toggleAttendeeAnnotation();
        } else if (id == R.id.optionShowAnnotatorName){
            toggleShowAnnotatorName();
        } else if (id == R.id.optionMuteOnEntry){
            toggleMuteOnEntry();
        } else if (id == R.id.optionEnableWebinarReactions){
            toggleWebinarReactions();
        } else if (id == R.id.optionPlayMessageRaiseHandChime){
            toggleRaiseHandChime();
        } else if (id == R.id.optionShowMyVideo){
            toggleShowMyVideo();
        } else if (id == R.id.optionStopIncomingVideo){
            toggleStopIncomingVideo();
        } else if (id == R.id.optionShowOriginalTranslated){
            toggleShowOriginalTranslated();
        } else if (id == R.id.optionShowNoVideo){
            toggleShowNoVideoUsers();
        } else if (id == R.id.optionShowJoinLeaveTip) {
            toggleJoinLeaveTip();
        }  else if (id == R.id.optionMeetingControls) {
            toggleMeetingControls();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout parameters are applied. The three bind
        // calls must run before updateUI, because every update method closes the activity when its
        // views are missing.
        View view = inflater.inflate(R.layout.zm_fragment_in_meeting_settings, null);

        // bind host views
        bindHostViews(view);
        //  content share views
        bindAnnotationViews(view);
        //  general views
        bindGeneralViews(view);

        view.findViewById(R.id.btnBack).setOnClickListener(this);

        // The title is set only when a conference context exists; otherwise it keeps the layout's
        // text.
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if(context != null) {
            TextView titleTextView = view.findViewById(R.id.txtTitle);
            titleTextView.setText(
                    context.isWebinar()
                            ? R.string.zm_title_setting_webniar_147675
                            : R.string.zm_title_setting_meeting
            );
        }
        updateUI();

        return view;
    }

    @Override
    public void onPause() {
        // The handler object is kept after unregistering, so the next onResume reuses it instead
        // of creating a new one.
        super.onPause();
        DialogEventHandler handler = this.uiHandler;
        if (handler != null) {
            ConfUiDispatcher.unregister(this, ZmUISessionType.Dialog, handler, UI_COMMANDS);
        }
    }

    @Override
    public void onResume() {
        // Resets the reused handler's target to this dialog, then registers and refreshes so that
        // changes made while paused appear.
        super.onResume();
        if (this.uiHandler == null) {
            this.uiHandler = new DialogEventHandler(this);
        } else {
            this.uiHandler.setTarget(this);
        }


        ConfUiDispatcher.register(this, ZmUISessionType.Dialog, this.uiHandler, UI_COMMANDS);
        updateUI();
    }
}
