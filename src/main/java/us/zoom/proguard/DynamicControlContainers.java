/*
 * Manages the conference screen's dynamic overlay panels inside one container view: closed
 * captions, language interpretation, the legal transcription notice, the live webinar scene and
 * IdP verification. attachToContainer first runs the base attach, then registers observers on four
 * groups of conference live data and, once the activity resumes, refreshes the captions and the
 * webinar panel. Each observer decides whether a panel should be present. It either builds the
 * panel through containerFactory.createItemView or passes the panel's layout id to setViewType on
 * the hide paths. A single Handler carries the delayed work, such as auto-hiding captions and the
 * merged interpretation-ended toast, and uninit drops all of it.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.view.tips.TipType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.CaptionView;
import us.zoom.videomeetings.R;

public class DynamicControlContainers extends ZmBaseContainer implements QaItemFactory {
    // Bit flags recording which kind of interpretation has ended
    private static final int INTERPRETATION_AUDIO = 1;
    private static final int INTERPRETATION_VIDEO = 1 << 1;
    private static final int INTERPRETATION_ALL = (INTERPRETATION_AUDIO | INTERPRETATION_VIDEO);

    /**
     * Created on the thread that constructs this container, so it is bound to that thread's
     * Looper. Every delayed runnable below goes through it, and uninit clears any that are still
     * pending.
     */
    private Handler handler = new Handler();

    /**
     * Holds the INTERPRETATION_AUDIO and INTERPRETATION_VIDEO bits set by the
     * end-of-interpretation observers. interpretationEndTipRunnable reads it to pick the toast
     * text and then resets it to 0.
     */
    private int interpretationState = 0;

    /**
     * Builds and looks up the panel controllers. Every panel type it accepts is placed in this
     * container's own mContainer, so all panels share one parent view.
     */
    private DynamicContainerLayout containerFactory = new DynamicContainerLayout() {

        @Override
        protected ViewGroup createContainer() {
            return mContainer;
        }

        @Override
        protected String getLogTag() {
            return "ZmDynamicControlContainerFactory in ZmDynamicControlContainers";
        }

        @Nullable
        @Override
        protected ViewGroup createViewGroup(int type) {
            // A type whose layoutIds lookup gives 0 is reported and gets no parent, so no panel is
            // inflated for it.
            if (layoutIds.get(type) == 0) {
                ErrorReporter.reportNullPointer("ZmDynamicControlContainerFactory getViewGroup");
                return null;
            }
            // The five known panel layouts all share mContainer. Any other type falls through to
            // the report below and returns null.
            if (type == R.layout.zm_dynamic_conf_language_interpretation) {
                return mContainer;
            } else if (type == R.layout.zm_dynamic_conf_legal_transcription_panel) {
                return mContainer;
            } else if (type == R.layout.zm_dynamic_caption_panel) {
                return mContainer;
            } else if (type == R.layout.zm_dynamic_live_webinar) {
                return mContainer;
            } else if (type == R.layout.zm_dynamic_idp_verify_panel) {
                return mContainer;
            }


            ErrorReporter.reportNullPointer("ZmDynamicControlContainerFactory getViewGroup");
            return null;
        }
    };

    /**
     * Posted by showCaptionMessage after each caption that has text, so the caption panel
     * disappears once no new text has arrived for TipDefaults.CAPTION_HIDE_DELAY.
     */
    private Runnable hideCaptionRunnable = new Runnable() {
        @Override
        public void run() {
            ZMActivity act = getActivity();
            if (act == null) {
                return;
            }
            if (act.isDestroyed()) {
                return;
            }
            // With accessibility active the caption stays on screen, so the timed hide is skipped
            // entirely.
            if (AccessibilityUtils.isAccessibilityActive(act)) {
                return;
            }
            LiveTranscriptConfModel vm = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(act, LiveTranscriptConfModel.class.getName());
            if (vm != null) {
                // Clears the cached caption text and then passes the caption layout to
                // setViewType. These are the same two steps hideCaption takes.
                vm.setCcText(null);
            }
            containerFactory.setViewType(R.layout.zm_dynamic_caption_panel);
        }
    };

    private Runnable showLegalTranscriptRunnable = new Runnable() {
        @Override
        public void run() {
            showLegalTranscriptView();
        }
    };


    /**
     * Runs 300 ms after the last end-of-interpretation event and turns interpretationState into
     * one toast. Only the audio bit (1) gives the audio text and only the video bit (2) gives the
     * video text. Both bits (3) match neither check, so the all-ended text is kept.
     */
    private final Runnable interpretationEndTipRunnable = new Runnable() {
        @Override
        public void run() {
            ZMActivity act = getActivity();
            if (act == null) {
                return;
            }

            if (act.isDestroyed()) {
                return;
            }

            String msg = act.getString(R.string.zm_language_interpretation_all_end_tip_330759);
            if (interpretationState == INTERPRETATION_AUDIO) {
                msg = act.getString(R.string.zm_language_interpretation_audio_end_tip_330759);
            } else if (interpretationState == INTERPRETATION_VIDEO) {
                msg = act.getString(R.string.zm_language_interpretation_video_end_tip_330759);
            }

            ConfTopTitleModel vm = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(act, ConfTopTitleModel.class.getName());
            if (vm != null) {
                vm.showToast(msg);
            }

            // Resetting here lets the next round of end events start with no bits set. The reset
            // happens even when no toast was shown because vm was null.
            interpretationState = 0;
        }
    };

    /**
     * Shows plain caption text that has no CcMessageUiInfo metadata. refreshCaption uses it when
     * only the cached text is available.
     */
    private void showCaptionText(@Nullable String captionText, boolean isShareContentVisible) {
        // Empty or null text is handled like hideCaption: the cached text is cleared, the panel is
        // taken down and any pending auto-hide is cancelled.
        if (StringUtils.isEmptyOrNull(captionText)) {
            LiveTranscriptConfModel vm = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), LiveTranscriptConfModel.class.getName());
            if (vm != null) {
                vm.setCcText(null);
            }
            containerFactory.setViewType(R.layout.zm_dynamic_caption_panel);
            handler.removeCallbacks(hideCaptionRunnable);
        } else {
            // createItemView runs before the lookup so that the panel exists in mContainer when
            // findViewById searches for the caption view. A missing container or view ends the
            // call silently.
            containerFactory.createItemView(getActivity(), R.layout.zm_dynamic_caption_panel);
            ViewGroup mContainer = this.mContainer;
            if (mContainer == null) {
                return;
            }
            CaptionView captionView = mContainer.findViewById(R.id.dynamicClosedCaption);
            if (captionView == null) {
                return;
            }
            // The text is passed as complete, since there is no message to say otherwise.
            captionView.showCaption(captionText, true);
            // The content description is set only when the caller asks for it; refreshCaption
            // passes false.
            if (isShareContentVisible) {
                captionView.setContentDescription(captionText);
            }
        }
    }

    /**
     * Handles one received caption message. It displays the message first, then makes a one-time
     * check that may open the legal transcription notice.
     */
    private void handleClosedCaptionMessage(CcMessageUiInfo ccMessageUIInfo) {
        ZMLog.i(getLogTag(), "onRealtimeClosedCaptionMessageReceived handleClosedCaptionMessageReceived, ccMessageUIInfo=%s", ccMessageUIInfo.toString());

        // With caption translation enabled, the message is shown only when ConfDataHelper's
        // show-caption value is 1. With translation disabled, any displayable message is shown.
        if (ccMessageUIInfo.hasDisplayableContent() && (!MeetingUtils.isCaptionsTranslationEnabled() || ConfDataHelper.getInstance().getShowCaption() == 1) ) {
            showCaptionMessage(ccMessageUIInfo);
        }

        // The wait flag is cleared by the first message seen while it is set, whatever that
        // message's type. The legal notice check below therefore runs at most once each time the
        // flag is raised.
        if (!ConfDataHelper.getInstance().isWaitReceiveManuelCC()) {
            return;
        }

        ConfDataHelper.getInstance().setWaitReceiveManuelCC(false);

        if (isCaptionCmd(ccMessageUIInfo.getType())) {
            showLegalTranscriptView();
        }
    }

    /**
     * Registers two observers, keyed by integer command ids, through mPrimaryState. Both read the
     * current transcription state themselves instead of relying on the delivered value.
     */
    private void observeSparseLiveData(@NonNull ZMActivity activity) {
        SparseArray<Observer> liveDataMap = new SparseArray<>();

        liveDataMap.put(173, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                // A null value is reported and ignored. Otherwise the value itself is unused and
                // the live-transcription state decides what happens.
                if (null == able) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LIVE_TRANSCRIPTION_STATUS_CHANGED");
                    return;
                }

                // With transcription off, the legal transcription panel is taken down. With it on,
                // the call goes through showLegalTranscriptView, which has its own once-only
                // guard.
                if (!MeetingUtils.isLiveTranscriptionOn()) {
                    containerFactory.setViewType(R.layout.zm_dynamic_conf_legal_transcription_panel);
                } else {
                    showLegalTranscriptView();
                }
            }
        });
        // Refreshes the legal transcription panel and notice on every change, including a null
        // value.
        liveDataMap.put(92, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                refreshLegalTranscription();
            }
        });

        mPrimaryState.addConfCmdLiveDatas(activity, activity, liveDataMap);
    }

    /**
     * Brings the audio interpretation panel in line with whether interpretation has started, and
     * shows the interpreter tip once per start.
     */
    private void updateInterpretationPanel(@NonNull ZMActivity activity,
                                           @Nullable InterpretationMgr ins) {
        if (ins == null) {
            return;
        }

        int viewType = R.layout.zm_dynamic_conf_language_interpretation;
        // Before a start, the tip flag is raised so that the next start shows the tip. A panel
        // left over from an earlier start is taken down.
        if (!MeetingUtils.isInterpretationStarted(ins)) {
            ins.setNeedShowInterpreterTip(true);
            ZmBaseContainer waitingController = containerFactory.getDynamicController(viewType);
            if (waitingController != null) {
                containerFactory.setViewType(viewType);
            }
            return;
        }

        // The flag is cleared before the tip is shown, so repeated refreshes during one session
        // show the tip only once.
        if (ins.isNeedShowInterpreterTip()) {
            ins.setNeedShowInterpreterTip(false);
            ConfTopTitleModel vm = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
            if (vm != null) {
                vm.showInterpreterTip();
            }
        }

        // An existing panel is only refreshed. Otherwise the panel is created, and it is refreshed
        // only when its controller is a DynamicLiveTranscriptContainer.
        ZmBaseContainer dynamicController = containerFactory.getDynamicController(viewType);
        if (dynamicController != null) {
            dynamicController.onRefresh();
        } else {
            containerFactory.createItemView(activity, viewType);
            ZmBaseContainer itemController = containerFactory.getDynamicController(viewType);
            if (itemController instanceof DynamicLiveTranscriptContainer) {
                itemController.onRefresh();
            }
        }
    }

    /**
     * Maintains the sign-interpretation tip flag. The flag is set to true while sign
     * interpretation has not started or has no sign languages. It is cleared when a start with
     * sign languages finds it set.
     */
    private void updateSignInterpretationTip(@NonNull ZMActivity activity,
                                             SignInterpretationMgr ins) {
        boolean isNeedShow;
        if (MeetingUtils.isSignInterpretationStarted(ins) && InterpretationTip.hasSignLanguages()) {
            // A flag that is already false needs no change, so the setter is skipped.
            if (!ins.isNeedShowInterpreterTip()) {
                return;
            }
            isNeedShow = false;
        } else {
            isNeedShow = true;
        }
        ins.setNeedShowInterpreterTip(isNeedShow);
    }

    /**
     * Shows the microphone tip anchored to the audio button when MicrophoneTip reports that it is
     * due.
     */
    private void updateAllowToTalk(boolean disallow) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (MicrophoneTip.shouldShowTip(fragmentManager)) {
            TipType tipType = TipType.TIP_MICROPHONE;
            TipDialogHelper.hasTip(fragmentManager, tipType.name());

            ConfTopTitleModel vm = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
            if (vm != null) {
                // The toolbar is brought up when its visible height is 0 or less. This puts the
                // button the tip points at on screen before showAudioTip runs.
                if (vm.getControlBarInfo().getToolbarVisibleHeightOrZero() <= 0) {
                    vm.showToolbar(true);
                }
            } else {
                ErrorReporter.reportNullPointer("onAllowToTalkChange");
            }

            TipDialogHelper.showAudioTip(fragmentManager, R.id.btnAudio, tipType.name());
        }
    }

    /**
     * True for both the stored and the realtime caption command types, the two cases in which
     * handleClosedCaptionMessage goes on to the legal notice.
     */
    private boolean isCaptionCmd(ZmConfUICmdType cmd) {
        return cmd == ZmConfUICmdType.CC_MESSAGE_RECEIVED ||
                cmd == ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED;
    }

    /**
     * Shows the panel, then restarts the auto-hide timer for messages that have content.
     */
    private void showCaptionMessage(@NonNull CcMessageUiInfo ccMessageUiInfo) {
        showCaptionPanel(ccMessageUiInfo);
        ZMActivity act = getActivity();
        if (act == null) {
            return;
        }
        if (!StringUtils.isEmptyOrNull(ccMessageUiInfo.getContent())
                && !AccessibilityUtils.isAccessibilityActive(act)) {
            // Removing before posting restarts the countdown. With a delay D, messages at time 0
            // and at time D/2 hide the panel at about 1.5D, not at D.
            handler.removeCallbacks(hideCaptionRunnable);
            handler.postDelayed(hideCaptionRunnable, TipDefaults.CAPTION_HIDE_DELAY);
        }
    }

    /**
     * Maps conference live data types to observers and hands the map to mPrimaryState. These
     * observers share interpretationState and the handler with the rest of the class.
     */
    private void observeConfLiveData(@NonNull ZMActivity activity) {
        HashMap<ZmConfLiveDataType, Observer> liveDataMap = new HashMap<>();

        liveDataMap.put(ZmConfLiveDataType.REFRESH_INTERPRETATION, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                onInterpretationChange();
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_CC_OPTION_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                updateCaptionOption(able);
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_INTERPRETATION_STARTED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                FragmentActivity fragmentActivity = getActivity();
                if (able == null || fragmentActivity == null) {
                    return;
                }
                // A start only closes the more-actions sheet. An end also sets the audio bit and
                // restarts the 300 ms tip timer.
                if (able) {
                    NewMoreActionSheet.dismiss(fragmentActivity.getSupportFragmentManager());
                } else {
                    NewMoreActionSheet.dismiss(fragmentActivity.getSupportFragmentManager());
                    interpretationState |= INTERPRETATION_AUDIO;
                    handler.removeCallbacks(interpretationEndTipRunnable);
                    // Re-posting after removal merges an audio end and a sign-language end that
                    // occur less than 300 ms apart into one toast.
                    handler.postDelayed(interpretationEndTipRunnable, 300);
                }
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_SIGNLANGUAGE_INTERPRETATION_STATUS_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                FragmentActivity fragmentActivity = getActivity();
                if (able == null || fragmentActivity == null) {
                    return;
                }

                if (able) {
                    NewMoreActionSheet.dismiss(fragmentActivity.getSupportFragmentManager());
                } else {
                    TipDialogHelper.hasTip(fragmentActivity.getSupportFragmentManager(), TipType.TIP_MICROPHONE.name());
                    NewMoreActionSheet.dismiss(fragmentActivity.getSupportFragmentManager());
                    // A sign-language end sets the video bit. Combined with an audio end in the
                    // same window, the state becomes 3 and the all-ended text is used.
                    interpretationState |= INTERPRETATION_VIDEO;
                    handler.removeCallbacks(interpretationEndTipRunnable);
                    handler.postDelayed(interpretationEndTipRunnable, 300);
                }
            }
        });
        liveDataMap.put(ZmConfLiveDataType.REFRESH_SIGN_LANGUAGE_INTERPRETATION, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                onInterpretationChange();
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_SIGNLANGUAGE_INTERPRETATION_USER_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                FragmentActivity fragmentActivity = getActivity();
                if (able == null || fragmentActivity == null) {
                    return;
                }
                if (!able) {
                    TipDialogHelper.hasTip(fragmentActivity.getSupportFragmentManager(), TipType.TIP_MICROPHONE.name());
                }
                // Looks up the local user of conference instance 1; if that user is already allowed
                // to talk as a sign interpreter, no microphone tip is needed.
                CmmUser user = ConfUserUtil.getUserAt(1);
                // A user who is already allowed to talk as a sign interpreter needs no microphone
                // tip, so the update is skipped.
                if (user != null && user.isSignLanguageInterpreterAllowedToTalk()) {
                    return;
                }
                updateAllowToTalk(!able);
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_SIGN_LANGUAGE_INTERPRETER_ALLOWED_TO_TALK, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                if (able == null) {
                    return;
                }
                updateAllowToTalk(able);
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED, new Observer<ZmConfViewMode>() {
            @Override
            public void onChanged(@Nullable ZmConfViewMode viewMode) {
                if (viewMode == null) {
                    return;
                }
                // Only a return to CONF_VIEW matters; other modes are ignored. On tablets the
                // interpretation refresh is skipped here, while the IdP panel is refreshed on
                // every device.
                if (viewMode == ZmConfViewMode.CONF_VIEW) {
                    if (!ContextUtil.isTabletMode(activity)) {
                        onInterpretationChange();
                    }
                    refreshIdpVerifyPanel(activity);
                }
            }
        });
        liveDataMap.put(ZmConfLiveDataType.SPEAKING_LANGUAGE_INCORRECT, new Observer<SpeakingLanguageIncorrectEvent>() {
            @Override
            public void onChanged(@Nullable SpeakingLanguageIncorrectEvent event) {
                // Uses the current activity rather than the one captured when the observer was
                // registered.
                ZMActivity activity = getActivity();
                if (event != null && activity != null) {
                    SpeakLangIncorrectDialog.show(activity, event);
                }
            }
        });
        liveDataMap.put(ZmConfLiveDataType.CLOSED_CAPTION_MESSAGE_RECEIVED, new Observer<CcMessageUiInfo>() {
            @Override
            public void onChanged(@Nullable CcMessageUiInfo ccMessageUiInfo) {
                // Null messages are dropped without being reported, unlike in most observers here.
                if (ccMessageUiInfo == null) {
                    return;
                }
                handleClosedCaptionMessage(ccMessageUiInfo);
            }
        });
        liveDataMap.put(ZmConfLiveDataType.CONF_READY, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean bln) {

                if (bln == null) {
                    return;
                }

                // Sets mode 1 (authenticate) while my IdP authentication is required, 0 otherwise;
                // mode 0 makes refreshIdpVerifyPanel remove the panel.
                ConfDataHelper.getInstance().setIdpVerifyPanelMode((ConfHelper.isMyIdpAuthRequired() ? 1 : 0));
                refreshIdpVerifyPanel(activity);

                if (!MeetingUtils.isLiveTranscriptionOn()) {
                    return;
                }

                // Posting instead of calling directly runs showLegalTranscriptView on a later pass
                // of the Handler's looper, after this observer has returned.
                handler.post(showLegalTranscriptRunnable);
            }
        });
        liveDataMap.put(ZmConfLiveDataType.ON_IDP_VERIFY_RESULT, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer bln) {
                // A verification result sets mode 3 (failed) while authentication is still
                // required and 2 (succeeded) otherwise; both are non-zero, so the panel is shown.
                ConfDataHelper.getInstance().setIdpVerifyPanelMode((ConfHelper.isMyIdpAuthRequired() ? 3 : 2));
                refreshIdpVerifyPanel(activity);
            }
        });
        liveDataMap.put(ZmConfLiveDataType.MEETING_STATUS_REFRESH_ARCHIVE, new Observer<ArchiveRefreshInfo>() {
            @Override
            public void onChanged(@Nullable ArchiveRefreshInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("MEETING_STATUS_REFRESH_ARCHIVE");
                    return;
                }

                // The archive info is only checked for null. showLegalTranscriptView is reached
                // only while live transcription is on.
                if (!MeetingUtils.isLiveTranscriptionOn()) {
                    return;
                }

                showLegalTranscriptView();
            }
        });

        mPrimaryState.addConfLiveDatas(activity, activity, liveDataMap);
    }

    /**
     * True rebuilds the caption from the last known message or text. False hides the caption and
     * cancels the auto-hide timer.
     */
    private void updateCaptionOption(boolean isOpen) {
        if (isOpen) {
            refreshCaption();
        } else {
            hideCaption();
        }
    }

    /**
     * Passes the panel height to the top title model as an extra offset. refreshLiveWebinarPanel
     * passes 0 whenever the webinar panel is not shown.
     */
    private void setContentHeight(int contentHeight) {
        ConfTopTitleModel vm = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (vm != null) {
            vm.setExtraOffset(contentHeight);
        }
    }

    /**
     * Renders one CcMessageUiInfo into the caption view, choosing which lines are visible and
     * which text is announced.
     */
    private void showCaptionPanel(@NonNull CcMessageUiInfo ccMessageUiInfo) {
        if (!ccMessageUiInfo.isNeedShowClosedCaption()) {
            LiveTranscriptConfModel vm = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), LiveTranscriptConfModel.class.getName());
            if (vm != null) {
                vm.setCcText(null);
            }
            containerFactory.setViewType(R.layout.zm_dynamic_caption_panel);
            handler.removeCallbacks(hideCaptionRunnable);
        } else {
            containerFactory.createItemView(getActivity(), R.layout.zm_dynamic_caption_panel);
            ViewGroup mContainer = this.mContainer;
            if (mContainer == null) {
                return;
            }
            CaptionView captionView = mContainer.findViewById(R.id.dynamicClosedCaption);
            if (captionView == null) {
                return;
            }
            // In both-lines mode with no translation language, only the original line shows; with
            // a language, the current mode is left as it is. In single-line mode, a translation
            // language selects the translated line, and otherwise the original line is used.
            if (ZmLTTMultiInstHelper.isShowOriginalAndTranslated()) {
                if (StringUtils.isEmptyOrNull(ZmLTTMultiInstHelper.getMeetingTranslationLanguage())) {
                    captionView.showOriginalOnly();
                }
            } else {
                if (!StringUtils.isEmptyOrNull(ZmLTTMultiInstHelper.getMeetingTranslationLanguage())) {
                    captionView.showTranslatedOnly();
                } else {
                    captionView.showOriginalOnly();
                }
            }
            String text = ccMessageUiInfo.getContent();
            // With translation disabled, the message always goes to the original line and is
            // announced only in single-line mode.
            if (!MeetingUtils.isCaptionsTranslationEnabled()) {
                captionView.showCaption(text, ccMessageUiInfo.isComplete());
                captionView.updateLayout();
                if (!ZmLTTMultiInstHelper.isShowOriginalAndTranslated()) {
                    if (ccMessageUiInfo.isAnnounce()) {
                        captionView.setContentDescription(text);
                    }
                }
                return;
            }
            // errCode 1 is checked before the language, so it wins for any language value. In that
            // case the translated line shows the not-supported text, built from the audio language
            // name and the target language name.
            if (ccMessageUiInfo.getErrCode() == 1) {
                captionView.showTranslatedCaption(null,
                        captionView.getContext().getString(R.string.zm_translation_not_supported_tips_319814, ZmLTTMultiInstHelper.getLanguageTextFromLangId((int) ccMessageUiInfo.getAudioLanguage()), ZmLTTMultiInstHelper.getLanguageTextFromLangId((int) ccMessageUiInfo.getLanguage())),
                        ccMessageUiInfo.isComplete());
            } else if (ccMessageUiInfo.getLanguage() == 400 || ccMessageUiInfo.getLanguage() == 401) {
                // Language 400 or 401 is shown on the original line and is announced only in
                // single-line mode.
                captionView.showCaption(text, ccMessageUiInfo.isComplete());
                if (!ZmLTTMultiInstHelper.isShowOriginalAndTranslated()) {
                    if (ccMessageUiInfo.isAnnounce()) {
                        captionView.setContentDescription(text);
                    }
                }
            } else if (ccMessageUiInfo.getLanguage() >= 0 && ccMessageUiInfo.getLanguage() < 400) {
                // Language values from 0 to 399, for example 12, go to the translated line and are
                // announced only in both-lines mode, the reverse of the original-line branches.
                // Negative values or values above 401 update nothing.
                captionView.showTranslatedCaption(null, text, ccMessageUiInfo.isComplete());
                if (ZmLTTMultiInstHelper.isShowOriginalAndTranslated()) {
                    if (ccMessageUiInfo.isAnnounce()) {
                        captionView.setContentDescription(text);
                    }
                }
            }
        }
    }

    /**
     * Both UI command observers lead to refreshLiveWebinarPanel, reporting and skipping null
     * values.
     */
    private void observeConfUICmdLiveData(@NonNull ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> liveDataMap = new HashMap<>();

        liveDataMap.put(ZmConfUICmdType.ON_REFRESH_PRESENTING_AND_WATCHWEBINAR, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                if (null == enable) {
                    ErrorReporter.reportNullPointer("initConfUICmdLiveData ON_REFRESH_PRESENTING_AND_WATCHWEBINAR");
                    return;
                }
                refreshLiveWebinarPanel();
            }
        });
        liveDataMap.put(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo activeShareUserInfo) {
                if (activeShareUserInfo == null) {
                    ErrorReporter.reportNullPointer("SHARE_ACTIVE_USER_CHANGED");
                    return;
                }
                refreshLiveWebinarPanel();
            }
        });


        mPrimaryState.addConfUICmdLiveDatas(activity, activity, liveDataMap);
    }

    private void observeSceneLiveData(@NonNull ZMActivity activity) {
        HashMap<ZmSceneLiveDataType, Observer> liveDataMap = new HashMap<>();

        // A scene change may add or remove the webinar panel and affect the caption, so both are
        // rebuilt.
        liveDataMap.put(ZmSceneLiveDataType.ON_SCENE_CHANGING, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean able) {
                if (able == null) {
                    ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                    return;
                }

                refreshCaption();
                refreshLiveWebinarPanel();
            }
        });

        mPrimaryState.addSceneLiveDatas(activity, activity, liveDataMap);
    }

    /**
     * Shows and refreshes the IdP verification panel. It takes the panel down instead when the
     * conference is not connected, in silent mode, in view-only mode, or when the panel mode is 0.
     */
    private void refreshIdpVerifyPanel(@NonNull ZMActivity activity) {
        ZMLog.i(getLogTag(), "refreshIdpVerifyPanel");
        if (!ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()
                || ConfHelper.isInSilentMode()
                || ZmVideoMultiInstHelper.isViewOnlyMode()
                || ConfDataHelper.getInstance().getIdpVerifyPanelMode() == 0) {
            containerFactory.setViewType(R.layout.zm_dynamic_idp_verify_panel);
        } else {
            int viewType = R.layout.zm_dynamic_idp_verify_panel;
            containerFactory.createItemView(activity, viewType);
            ZmBaseContainer itemController = containerFactory.getDynamicController(viewType);
            if (itemController != null) {
                itemController.onRefresh();
            }
        }
    }

    /**
     * Rebuilds the caption panel from LiveTranscriptConfModel state. The last message wins over
     * the cached text, and with neither the panel is taken down.
     */
    private void refreshCaption() {
        LiveTranscriptConfModel vm = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), LiveTranscriptConfModel.class.getName());
        CcMessageUiInfo ccMessageUiInfo = null;
        String captionText = null;
        if (vm != null) {
            captionText = vm.getCcText();
            ccMessageUiInfo = vm.getLastCcMessage();
        }
        if (ccMessageUiInfo != null) {
            showCaptionPanel(ccMessageUiInfo);
        } else {
            if (StringUtils.isEmptyOrNull(captionText)) {
                containerFactory.setViewType(R.layout.zm_dynamic_caption_panel);
            } else {
                // False keeps the rebuilt text from being set as the content description.
                showCaptionText(captionText, false);
            }
        }
    }

    /**
     * Runs on interpretation refresh events and on a return to conference view. It is skipped in
     * silent or view-only mode, or when there is no activity.
     */
    private void onInterpretationChange() {
        if (ConfHelper.isInSilentMode()) {
            return;
        }
        if (ZmVideoMultiInstHelper.isViewOnlyMode()) {
            return;
        }

        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ZmBaseConfViewModel confViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confViewModel != null) {
            // Setting INTERPRETATION_CHANGE to true passes the change on to whoever observes that
            // live data, before the panels here are updated.
            ZmMutableLiveData<Boolean> liveInterpretationChangeData = confViewModel.getConfLiveDataMgr().getConfLiveData(ZmConfLiveDataType.INTERPRETATION_CHANGE);
            if (liveInterpretationChangeData != null) {
                liveInterpretationChangeData.setValue(true);
            }
        }
        // Both interpretation managers come from the default conference instance.
        updateInterpretationPanel(activity, ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj());
        updateSignInterpretationTip(activity, ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj());

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // When the interpretation tip is due, the toolbar is shown first so that the tip's anchor
        // is visible.
        if (InterpretationTip.shouldShow(fragmentManager)) {
            ConfTopTitleModel vm = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
            if (vm != null) {
                vm.showToolbar(true);
            } else {
                ErrorReporter.reportNullPointer("onInterpretationChange");
            }
            TipDialogHelper.hasTip(fragmentManager, TipMessageType.TIP_BACKSTAGE_CHANGE.name());
            // Phones get a tip anchored to the more button. Tablets get a message tip whose text
            // depends on which languages are available.
            if (!ContextUtil.isTabletMode(activity)) {
                TipDialogHelper.showAudioTip(fragmentManager, R.id.btnMore, TipType.TIP_INTERPRETATION.name());
            } else {
                boolean tipAudio = InterpretationTip.hasAudioLanguages();
                boolean tipSignLanguage = InterpretationTip.hasSignLanguages();
                // The audio text is the default, so it is still shown when there are neither audio
                // nor sign languages. Both kinds give the all text, and sign languages alone give
                // the sign text.
                String tip = activity.getString(R.string.zm_language_interpretation_tip_audio_330759);
                if (tipAudio && tipSignLanguage) {
                    tip = activity.getString(R.string.zm_language_interpretation_tip_all_330759);
                } else if (tipAudio) {
                    tip = activity.getString(R.string.zm_language_interpretation_tip_audio_330759);
                } else if (tipSignLanguage) {
                    tip = activity.getString(R.string.zm_language_interpretation_tip_sign_330759);
                }
                PollingMessageArgs tipArgs = new PollingMessageArgs.Builder(TipType.TIP_INTERPRETATION.name(), 0L)
                        .setMessage(tip)
                        .build();
                NormalMessageButtonTip.show(activity.getSupportFragmentManager(), tipArgs);
            }
        }
    }

    /**
     * Refreshes the legal transcription panel if it is present. If a legal notice dialog with id 4
     * is already open, show is called again with the first two string ids from
     * getLegalNoticeQuestionStringIds, so that array needs at least two entries.
     */
    private void refreshLegalTranscription() {
        FragmentActivity act = getActivity();
        if (act == null) {
            return;
        }
        ZmBaseContainer itemController = containerFactory.getDynamicController(
                R.layout.zm_dynamic_conf_legal_transcription_panel);
        if (itemController instanceof DynamicLegalTranscriptionPanel) {
            ((DynamicLegalTranscriptionPanel)itemController).onRefresh();
        }

        if (LegalNoticeAlertDialog.find(act.getSupportFragmentManager(),
                4) != null) {
            int btnTextColor[] = MeetingUtils.getLegalNoticeQuestionStringIds();
            LegalNoticeAlertDialog.show(
                    act.getSupportFragmentManager(),
                    4,
                    btnTextColor[0],
                    btnTextColor[1]);
        }
    }

    /**
     * Shows the legal transcription panel at most once while ConfDataHelper's shown flag stays
     * set.
     */
    private void showLegalTranscriptView() {
        ZMLog.i(getLogTag(), "showcLegalTranscriptView");
        AppUtils.logCallStack("showcLegalTranscriptView");
        if (ConfDataHelper.getInstance().isLegelNoticeTranscriptionShown()) {
            return;
        }

        FragmentActivity act = getActivity();
        if (act == null) {
            return;
        }

        // When no legal notice is needed, or the notice dialog is already open, the panel is taken
        // down and the shown flag stays unset. A later call can therefore still show the panel.
        if (!ZmMeetingHelper.isLegalNoticeNeeded()) {
            containerFactory.setViewType(R.layout.zm_dynamic_conf_legal_transcription_panel);
            return;
        }

        if (LegalNoticeAlertDialog.find(act.getSupportFragmentManager(),
                4) != null) {
            containerFactory.setViewType(R.layout.zm_dynamic_conf_legal_transcription_panel);
            return;
        }

        ZMLog.i(getLogTag(), "onRealtimeClosedCaptionMessageReceived showcLegalTranscriptView 1");
        int viewType = R.layout.zm_dynamic_conf_legal_transcription_panel;
        containerFactory.createItemView(act, viewType);
        ZmBaseContainer itemController = containerFactory.getDynamicController(viewType);
        if (itemController != null) {
            itemController.onRefresh();
        }
        // Set only after the panel has been created; from then on, every later call returns early.
        ConfDataHelper.getInstance().setLegelNoticeTranscriptionShown(true);
    }

    /**
     * Clears the cached text, takes the caption panel down and cancels any pending auto-hide.
     */
    private void hideCaption() {
        LiveTranscriptConfModel vm = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), LiveTranscriptConfModel.class.getName());
        if (vm != null) {
            vm.setCcText(null);
        }
        containerFactory.setViewType(R.layout.zm_dynamic_caption_panel);
        handler.removeCallbacks(hideCaptionRunnable);
    }

    /**
     * Shows the live webinar panel only when GR is enabled, the meeting is a webinar and the
     * current scene is not the default one. The panel's height becomes the extra offset.
     */
    private void refreshLiveWebinarPanel() {
        // With GR disabled the offset is reset, but the panel is not taken down.
        if (!GRMgr.getInstance().isGREnable()) {
            setContentHeight(0);
            return;
        }

        if (ConfHelper.isWebinar()) {
            SceneConfModel vm = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
            if (vm != null) {
                ZmSceneUIInfo sceneUIInfo = vm.getSceneManager().getCurrentShowScene();
                if (sceneUIInfo != null && (!sceneUIInfo.isDefaultScene())) {
                    View view = containerFactory.createItemView(getActivity(), R.layout.zm_dynamic_live_webinar);
                    if (view != null) {
                        int height = view.getHeight();
                        if (height == 0) {
                            // Not laid out yet, so measure it to get the height
                            view.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
                            height = view.getMeasuredHeight();
                        }
                        // The height, whether from layout or from measuring, becomes the offset; a
                        // 120 px panel sets an extra offset of 120.
                        setContentHeight(height);
                    }
                    return;
                } else {
                    // With a default scene, the legal notice gets its chance first. The code then
                    // falls through to reset the offset and take the webinar panel down.
                    showLegalTranscriptView();
                }
            }
        }
        setContentHeight(0);
        containerFactory.setViewType(R.layout.zm_dynamic_live_webinar);
    }

    /**
     * Delegates to containerFactory, as setViewType below does.
     */
    @Override
    public View createItemView(Context context, int viewType) {
        return containerFactory.createItemView(context, viewType);
    }

    @Override
    public void setViewType(int viewType) {
        containerFactory.setViewType(viewType);
    }

    /**
     * Nothing to refresh here; the panels are driven by the observers.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * The base attach runs before any observer is registered. Observers are added only when an
     * activity is present, and the first caption and webinar refresh waits for that activity to
     * resume.
     */
    @Override
    public void attachToContainer(ViewGroup container) {
        super.attachToContainer(container);
        ZMActivity activity = getActivity();
        if (activity != null) {
            observeSparseLiveData(activity);
            observeConfLiveData(activity);
            observeConfUICmdLiveData(activity);
            observeSceneLiveData(activity);

            MeetingUiHelper.runOnResume(activity, new Runnable() {
                @Override
                public void run() {
                    refreshCaption();
                    refreshLiveWebinarPanel();
                }
            });
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicControlContainers";
    }

    @Override
    public void uninit() {
        super.uninit();
        // Drops every pending runnable, including the caption auto-hide, the interpretation toast
        // and the posted legal transcript call, so none of them runs after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Hands the change on to containerFactory's onDynamicContainersChanged.
     */
    public void destroyPanels() {
        containerFactory.onDynamicContainersChanged();
    }
}
