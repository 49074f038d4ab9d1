/*
 * Routes native conference messages to the UI side: onResultReceived picks a branch by message
 * type and checks the payload's runtime type. It then hands the message to the shared
 * ConfMsgProcessor, queues a foreground task, or drops it. Status and command-status messages go
 * through helpers that also call ConfStateNotifier, ConfStatusRecorder, ConfMsgMonitor and
 * ConfLayoutMgr in a fixed order. getStatusHolder exposes the same processor instance, so its
 * callers get the object that processes messages here. The other callbacks pass status and session
 * changes to the recorder, notifier and layout manager.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.premeeting.ZMConfirmMeetingTask;
import com.belrozo.videobox.confapp.meeting.premeeting.ZmWebinarRoleChangeTask;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.premeeting.ZmCmdConfStatusChangedParm;
import com.belrozo.videobox.confapp.premeeting.ZmConfirmMeetingInfoParm;
import com.belrozo.videobox.confapp.premeeting.ZmConfirmMeetingStatusParam;
import com.belrozo.videobox.confapp.premeeting.ZmWebinarRegisterParm;
import com.belrozo.videobox.conference.model.data.ZmGRStatusChangeEvent;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

public class ConfStateProxy implements ConfStatusCallback {
    private static final String TAG = "ZmConfStateProxy";

    /**
     * One processor per proxy; every branch in this class that processes a message uses this
     * instance, and getStatusHolder returns it.
     */
    private final ConfMsgProcessor msgProcessor = new ConfMsgProcessor();

    /**
     * Runs the processor, then reports the status value and the processor's outcome to
     * ConfStateNotifier. The method returns true even when the processor returns false, so
     * onResultReceived reports a CONF_STATUS_CHANGED message with an Integer payload as handled
     * either way.
     */
    private <T> boolean processConfStatus(ZmConfNativeMsg<T> msg, int confStatus) {
        ZMLog.i(TAG, "start processConfStatus, status=%d", confStatus);
        boolean result = this.msgProcessor.process(msg);
        ConfStateNotifier.getInstance().onConfStatusProcessed(confStatus, result);
        ZMLog.i(TAG, "end processConfStatus");
        return true;
    }

    /**
     * Handles a command-status event. It returns false only when silent mode filters the command
     * out, and true on every other path, including when the layout manager consumes the event or
     * the processor fails.
     */
    private <T> boolean processConfCmdStatus(ZmConfNativeMsg<T> msg, ConfStatusEvent cmdStatus) {
        int status = cmdStatus.getCmd();
        ZMLog.i(TAG, "start processConfCmdStatus isInSilentMode =%b", ConfHelper.isInSilentMode());
        // A join failure while the conference activity is in the background is deferred to a pending task
        if (status == 2 && ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
            ZMLog.i(TAG, "onjoinfail android Q Conf Activity Normal background");
            ForegroundTaskManager.getInstance().postTask(new ZMConfirmMeetingTask(ZMConfirmMeetingTask.class.getName(), new ZmCmdConfStatusChangedParm(msg.getTypeInfo().getInstType(), cmdStatus)));
            return true;
        }
        // In silent mode only commands in SilentModeConfig's allowed set pass; for example, cmd 5
        // is dropped unless the set contains 5.
        if (ConfHelper.isInSilentMode() && !SilentModeConfig.getInstance().getAllowedCmds().contains(status)) {
            ZMLog.i(TAG, "processConfCmdStatus need not process the cmd=%d", status);
            return false;
        }

        // The notifier is told before the layout manager can consume the event, so it sees every
        // command that passes the silent-mode filter, including ones the layout manager stops.
        ConfStateNotifier.getInstance().onConfCmdStatusChanged(msg.getTypeInfo().getInstType(), cmdStatus);
        // If the layout manager handles the command, the recorder, monitor and processor below are
        // skipped.
        if (ConfLayoutMgr.getInstance().handleConfCmdStatus(msg.getTypeInfo().getInstType(), cmdStatus)) {
            return true;
        }

        // Recording and monitoring happen before processing, and the processor's outcome goes to
        // the notifier afterwards.
        ConfStatusRecorder.getInstance().onConfCmdStatus(msg.getTypeInfo().getInstType(), cmdStatus);
        ConfMsgMonitor.getInstance().onConfNativeMsg(msg);
        boolean result = this.msgProcessor.process(msg);
        ConfStateNotifier.getInstance().onConfCmdStatusProcessed(cmdStatus, result);
        ZMLog.i(TAG, "end processConfCmdStatus");
        return true;
    }

    /**
     * Returns the processor field itself, so the caller holds the same instance that
     * onResultReceived feeds.
     */
    @Override
    public ConfUICmdHandler getStatusHolder() {
        return this.msgProcessor;
    }

    /**
     * Records and broadcasts every status change before asking the layout manager. The return
     * value is true only when the layout manager reports that it handled the command.
     */
    @Override
    public boolean onStatusChanged(int instType, int cmd, long id, int param, boolean flag) {
        ConfStatusRecorder.getInstance().onStatusChanged(instType, cmd, id, param, flag);
        ConfStateNotifier.getInstance().onStatusChanged(instType, cmd, id, param, flag);
        if (ConfLayoutMgr.getInstance().handleStatusChanged(instType, cmd)) {
            return true;
        }
        return false;
    }

    /**
     * Passes only instType, cmd and id to the notifier; value and extra are unused, and the method
     * always returns false.
     */
    @Override
    public boolean onSessionChanged(int instType, int cmd, long id, long value, int extra) {
        ConfStateNotifier.getInstance().onSessionChanged(instType, cmd, id);
        return false;
    }

    /**
     * Ignores every argument and always returns false.
     */
    @Override
    public boolean onUserEventChanged(int type, boolean flag, String first, long firstId, String second, long secondId, String third, String fourth, long value) {
        return false;
    }

    /**
     * Dispatches by message type. For CONF_STATUS_CHANGED, CONF_CMD_STATUS_CHANGED and
     * DEVICE_STATUS_CHANGED, a payload of the wrong type yields false. For the later types, a
     * wrong-typed payload is reported as true without processing. A null payload fails every
     * instanceof check.
     */
    @Override
    public <T> boolean onResultReceived(ZmConfNativeMsg<T> msg) {
        ZMLog.d(TAG, "onConfNativeMsg, msg=%s", msg.toString());
        boolean result;
        T data = msg.getData();
        ZmConfNativeMsgTypeInfo typeInfo = msg.getTypeInfo();
        ZmConfNativeMsgType eventType = typeInfo.getMsgType();
        if (eventType == ZmConfNativeMsgType.CONF_STATUS_CHANGED) {
            if (data instanceof Integer) {
                result = processConfStatus(msg, ((Integer) data).intValue());
            } else {
                result = false;
            }
        } else if (eventType == ZmConfNativeMsgType.CONF_CMD_STATUS_CHANGED) {
            if (data instanceof ConfStatusEvent) {
                result = processConfCmdStatus(msg, (ConfStatusEvent) data);
            } else {
                result = false;
            }
        } else if (eventType == ZmConfNativeMsgType.DEVICE_STATUS_CHANGED) {
            // Device status changes are dropped with false throughout silent mode, unlike command
            // statuses, which have an allowed list.
            if (!(data instanceof ConfStatusEvent)) {
                result = false;
            } else if (ConfHelper.isInSilentMode()) {
                result = false;
            } else {
                ConfStatusEvent cmdStatus = (ConfStatusEvent) data;
                // Only the exact pair cmd 3 with value 2 flags the video device manager, and the
                // flag is set before the processor runs, so it is already set while processing.
                if (cmdStatus.getCmd() == 3 && cmdStatus.getValue() == 2L) {
                    VideoDeviceMgr.getInstance().setDeviceChanged(true);
                }
                this.msgProcessor.process(msg);
                result = true;
            }
        } else if (eventType == ZmConfNativeMsgType.LAUNCH_CONF_PARAM_READY) {
            // The notifier hears about this type before the processor runs.
            ConfStateNotifier.getInstance().onLaunchConfParamReady();
            this.msgProcessor.process(msg);
            result = true;
        } else if (eventType == ZmConfNativeMsgType.PT_ASK_TO_LEAVE) {
            if (!(data instanceof Integer)) {
                result = true;
            } else {
                int askToLeaveReason = ((Integer) data).intValue();
                ZMLog.i(TAG, "onPTAskToLeave, reason=%d", askToLeaveReason);
                // If the notifier intercepts the reason, neither the processor nor onAskToLeave
                // runs; otherwise the processor runs first. Both outcomes return true.
                if (!ConfStateNotifier.getInstance().interceptAskToLeave(askToLeaveReason)) {
                    this.msgProcessor.process(msg);
                    ConfStateNotifier.getInstance().onAskToLeave(askToLeaveReason);
                }
                result = true;
            }
        } else if (eventType == ZmConfNativeMsgType.JB_CONFIRM_MEETING_INFO) {
            if (!(data instanceof Boolean)) {
                result = true;
            } else if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "onJoinConfConfirmMeetingInfo android Q Conf Activity Normal background");
                ForegroundTaskManager.getInstance().postTask(new ZMConfirmMeetingTask(ZMConfirmMeetingTask.class.getName(), new ZmConfirmMeetingInfoParm(typeInfo.getInstType())));
                result = true;
            } else {
                // Marked confirmed before processing; unlike most branches, the result here is the
                // processor's own outcome.
                ConfStateNotifier.getInstance().setMeetingConfirmed(true);
                result = this.msgProcessor.process(msg);
            }
        } else if (eventType == ZmConfNativeMsgType.JB_REAUEST_WAITING_FOR_HOST) {
            // In the background this message and the three after it are dropped and reported as
            // handled, and no foreground task is queued for them.
            if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "requestwaitingforhost android Q Conf Activity Normal background");
                result = true;
            } else {
                result = this.msgProcessor.process(msg);
            }
        } else if (eventType == ZmConfNativeMsgType.JB_ON_CONNECTING_MMR) {
            if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "JB_ON_CONNECTING_MMR android Q Conf Activity Normal background");
                result = true;
            } else {
                result = this.msgProcessor.process(msg);
            }
        } else if (eventType == ZmConfNativeMsgType.JB_ON_WaitingRoomPresetAudioStatusChanged) {
            if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "JB_ON_WaitingRoomPresetAudioStatusChanged android Q Conf Activity Normal background");
                result = true;
            } else {
                result = this.msgProcessor.process(msg);
            }
        } else if (eventType == ZmConfNativeMsgType.JB_ON_WaitingRoomPresetVideoStatusChanged) {
            if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "JB_ON_WaitingRoomPresetVideoStatusChanged android Q Conf Activity Normal background");
                result = true;
            } else {
                result = this.msgProcessor.process(msg);
            }
        } else if (eventType == ZmConfNativeMsgType.JB_WEBINAR_NEED_REGISTER) {
            if (!(data instanceof Boolean)) {
                result = true;
            } else if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "onWebinarNeedRegister android Q Conf Activity Normal background");
                // The queued parameters carry the payload flag, followed by false.
                ForegroundTaskManager.getInstance().postTask(new ZMConfirmMeetingTask(ZMConfirmMeetingTask.class.getName(), new ZmWebinarRegisterParm(typeInfo.getInstType(), ((Boolean) data).booleanValue(), false)));
                result = true;
            } else {
                this.msgProcessor.process(msg);
                result = true;
            }
        } else if (eventType == ZmConfNativeMsgType.JB_WEBINAR_LITE_REGREQUIRED) {
            if (!(data instanceof Boolean)) {
                result = true;
            } else if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "onWebinarLiteRegRequired android Q Conf Activity Normal background");
                // Unlike the branch above, the payload value is not passed; the queued parameters
                // are always false and true.
                ForegroundTaskManager.getInstance().postTask(new ZMConfirmMeetingTask(ZMConfirmMeetingTask.class.getName(), new ZmWebinarRegisterParm(typeInfo.getInstType(), false, true)));
                result = true;
            } else {
                this.msgProcessor.process(msg);
                result = true;
            }
        } else if (eventType == ZmConfNativeMsgType.CHANGE_WEBINAR_ROLE_RECEIVE) {
            // This branch tests the background state with ConfActivityState.isBackgroundOnQ(), and
            // the queued task carries no message data.
            if (ConfActivityState.isBackgroundOnQ()) {
                ZMLog.i(TAG, "onChangeWebinarRoleReceive android Q Conf Activity Normal background");
                ForegroundTaskManager.getInstance().postTask(new ZmWebinarRoleChangeTask(ZmWebinarRoleChangeTask.class.getName()));
                result = true;
            } else {
                this.msgProcessor.process(msg);
                result = true;
            }
        } else if (eventType == ZmConfNativeMsgType.JB_CONFIRM_MEETING_STATUS) {
            if (!(data instanceof Boolean)) {
                result = true;
            } else if (ZmOsUtils.isAtLeastQ() && !ConfActivityState.isForeground()) {
                ZMLog.i(TAG, "JB_CONFIRM_MEETING_STATUS android Q Conf Activity Normal background");
                // Queues the payload flag with the instance type. In the foreground the branch
                // marks the meeting confirmed and returns the processor's outcome, as
                // JB_CONFIRM_MEETING_INFO does.
                ForegroundTaskManager.getInstance().postTask(new ZMConfirmMeetingTask(ZMConfirmMeetingTask.class.getName(), new ZmConfirmMeetingStatusParam(typeInfo.getInstType(), ((Boolean) data).booleanValue())));
                result = true;
            } else {
                ConfStateNotifier.getInstance().setMeetingConfirmed(true);
                result = this.msgProcessor.process(msg);
            }
        } else if (eventType == ZmConfNativeMsgType.MY_VIDEO_DEVICE_RUN_STARTED) {
            if (!(data instanceof ConfStatusEvent)) {
                result = true;
            } else {
                // The video device manager receives the event before the processor does.
                VideoDeviceMgr.getInstance().onVideoDeviceRunStarted((ConfStatusEvent) data);
                result = this.msgProcessor.process(msg);
            }
        } else if (eventType == ZmConfNativeMsgType.ON_VIDEO_LAYOUT_DOWNLOAD) {
            if (!(data instanceof VideoLayoutDownloadResult)) {
                result = true;
            } else {
                // Layout downloads bypass the processor; the result is whatever ConfLayoutMgr
                // returns.
                result = ConfLayoutMgr.getInstance().onVideoLayoutDownload(typeInfo.getInstType(), (VideoLayoutDownloadResult) data);
            }
        } else if (eventType == ZmConfNativeMsgType.ANNOTATE_STARTED_UP) {
            if (!(data instanceof AnnotateStartedUpEvent)) {
                result = true;
            } else {
                AnnotateStartedUpEvent annotationStartedEvent = (AnnotateStartedUpEvent) data;
                long viewHandle = annotationStartedEvent.getViewHandle();
                // For self-annotation the main share render handle is reset to 0 before the check
                // below, so that check reads the handle after the reset.
                if (annotationStartedEvent.isMySelfAnnotation()) {
                    ZMLog.d(TAG, "ZmConfNativeMsgType.ANNOTATE_STARTED_UP, reset MainAnnotationFocusHandle to 0 because of self-annotation", new Object[0]);
                    ConfInstMgr.getInstance().getUiCtrl().setMainShareRenderHandle2(0L);
                }
                ZMLog.d(TAG, "ZmConfNativeMsgType.ANNOTATE_STARTED_UP, viewHandle = [" + viewHandle + "]", new Object[0]);
                // A view handle of 0 always counts as a match, and a nonzero handle must equal the
                // current main share render handle. For example, handle 7 with a stored 9 is
                // dropped, while 7 with 7 is processed. Both outcomes return true.
                if (viewHandle != 0 && viewHandle != ConfInstMgr.getInstance().getUiCtrl().getMainShareRenderHandle2()) {
                    ZMLog.d(TAG, "ZmConfNativeMsgType.ANNOTATE_STARTED_UP, mismatch", new Object[0]);
                    result = true;
                } else {
                    ZMLog.d(TAG, "ZmConfNativeMsgType.ANNOTATE_STARTED_UP, match", new Object[0]);
                    this.msgProcessor.process(msg);
                    result = true;
                }
            }
        } else if (eventType == ZmConfNativeMsgType.ANNOTATE_SHUTDOWN) {
            if (!(data instanceof Long)) {
                result = true;
            } else {
                long longValue = ((Long) data).longValue();
                ZMLog.d(TAG, "ZmConfNativeMsgType.ANNOTATE_SHUTDOWN, viewHandle = [" + longValue + "]", new Object[0]);
                // Same matching rule as ANNOTATE_STARTED_UP, without the self-annotation reset.
                if (longValue != 0 && longValue != ConfInstMgr.getInstance().getUiCtrl().getMainShareRenderHandle2()) {
                    ZMLog.d(TAG, "ZmConfNativeMsgType.ANNOTATE_SHUTDOWN, mismatch", new Object[0]);
                    result = true;
                } else {
                    ZMLog.d(TAG, "ZmConfNativeMsgType.ANNOTATE_SHUTDOWN, match", new Object[0]);
                    this.msgProcessor.process(msg);
                    result = true;
                }
            }
        } else if (eventType == ZmConfNativeMsgType.GR_USER_STATUS_CHANGED) {
            // The processor runs first for every GR status message, whatever the payload type and
            // whether or not the event is ignored.
            this.msgProcessor.process(msg);
            if (data instanceof ZmGRStatusChangeEvent) {
                ZmGRStatusChangeEvent grStatusChangeEvent = (ZmGRStatusChangeEvent) data;
                if (!grStatusChangeEvent.isIgnored()) {
                    int action = grStatusChangeEvent.getAction();
                    // The action is compared with enum ordinals. A leave while in GR calls
                    // leaveGR; otherwise GR_LEAVE_EVENT is dispatched for this instance type. A
                    // join calls joinGR, and other actions do nothing more.
                    if (action == ZmGRStatusChangeEvent.ZmGRUserAction.ZmGRUserAction_LEAVE.ordinal()) {
                        if (GRMgr.getInstance().isInGR()) {
                            GRMgr.getInstance().leaveGR();
                            result = true;
                        } else {
                            ConfUIEventDispatcher.getInstance().dispatch(typeInfo.getInstType(), ZmGRStatusChangeEvent.GR_LEAVE_EVENT);
                            result = true;
                        }
                    } else if (action == ZmGRStatusChangeEvent.ZmGRUserAction.ZmGRUserAction_JOIN.ordinal()) {
                        GRMgr.getInstance().joinGR();
                        result = true;
                    } else {
                        result = true;
                    }
                }
            }
            // Every path through this branch ends here with true, so the values assigned above do
            // not change the result.
            result = true;
        } else if (eventType == ZmConfNativeMsgType.NEW_EMOJI_REACTION_RECEIVED_IN_WEBINAR) {
            // Webinar emoji payloads go only to the bullet emoji cache and never reach the
            // processor.
            if (data instanceof WebinarEmojiData) {
                ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().offerCachingEmojis((WebinarEmojiData) data);
            }
            result = true;
        } else {
            // Every other type is processed and reported as handled, whatever the processor
            // returns.
            this.msgProcessor.process(msg);
            result = true;
        }
        return result;
    }
}
