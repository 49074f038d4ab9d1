/*
 * Conference tip handler on top of InviteResultHandler. It listens for SHOW_MESSAGE_TIP inner
 * messages and for status-change UI commands. A status event with command 56 queues an action that
 * shows a live-stream start failure tip naming the channel. A successful result for request 1011
 * shows a vote-submitted tip and sends a UI announcement. Every other message, command or result
 * goes to the superclass.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class TipSession extends InviteResultHandler {
    private static final String TAG = "ZmTipSession";

    /**
     * Static sets shared by every instance; the same set objects are passed to both add and remove
     * calls for the node subscriptions.
     */
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();
    private static final HashSet<ZmConfUICmdType> uiCmdTypes = new HashSet<>();

    static {
        innerMsgTypes.add(ZmConfInnerMsgType.SHOW_MESSAGE_TIP);
        uiCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }

    public TipSession(ConfUiEventsNode uiEventsNode, ConfInnerMsgNode innerMsgNode) {
        super(uiEventsNode, innerMsgNode);

    }

    @Override
    public void onContextGroupSessionChanged(ZMActivity activity, ZmContextGroupSessionType sessionType) {
        super.onContextGroupSessionChanged(activity, sessionType);
        // Subscriptions are added when the group session changes and removed in onActivityDestroy;
        // a missing node is reported instead of thrown.
        if (uiEventsNode != null) {
            uiEventsNode.addConfUICommands(this, uiCmdTypes);
        } else {
            ErrorReporter.reportNullPointer("addConfUICommands");
        }

        if (innerMsgNode != null) {
            innerMsgNode.addConfInnerMsgTypes(this, innerMsgTypes);
        } else {
            ErrorReporter.reportNullPointer("addConfInnerMsgTypes");
        }

    }

    @Override
    public boolean onActivityResult(ZMActivity activity, int requestCode, int responseCode, Intent data) {
        // Checks the activity field kept by the superclass, not the parameter; without it, the
        // result is refused and super is not consulted.
        if (this.activity == null) {
            return false;
        }
        // Only an OK result for request 1011 is handled here. The tip goes through the stored
        // activity's fragment manager, while the string lookup and the announcement use the
        // passed-in activity.
        if (responseCode == Activity.RESULT_OK && requestCode == 1011) {
            PollingMessageArgs tip1 = new PollingMessageArgs.Builder(TipMessageType.TIP_VOTE_SUBMITTED.name())
                    .setMessage(activity.getString(R.string.zm_msg_polling_submit_233656))
                    .setIcon(R.drawable.zm_ic_tick)
                    .build();
            InviteTipDisplay.show(this.activity.getSupportFragmentManager(), tip1);
            ContextGroupSessionManager sessionManager = ContextGroupSessionManager.getInstance();
            sessionManager.sendInnerMsg(activity,
                    new ConfInnerMsg<>(ZmConfInnerMsgType.ANNOUNCE_TEXT_IN_UI,
                            new ConfAnnounceParam(0,
                                    R.string.zm_polling_msg_vote_submited)));
            return true;
        }
        return super.onActivityResult(activity, requestCode, responseCode, data);
    }

    @Override
    public void onActivityDestroy(ZMActivity activity) {
        super.onActivityDestroy(activity);
        // super runs first, then the node subscriptions are removed.
        if (uiEventsNode != null) {
            uiEventsNode.removeConfUICommands(this, uiCmdTypes);
        } else {
            ErrorReporter.reportNullPointer("removeConfUICommands");
        }

        if (innerMsgNode != null) {
            innerMsgNode.removeConfInnerMsgTypes(this, innerMsgTypes);
        } else {
            ErrorReporter.reportNullPointer("removeConfInnerMsgTypes");
        }
    }

    @Override
    public <T> boolean handleInnerMsg(ConfInnerMsg<T> msg) {
        // The activity is concatenated into the format string, so %s is filled by the message
        // text.
        ZMLog.d(getClass().getName(), "handleInnerMsg cmd=%s mActivity=" + this.activity, msg.toString());
        if (msg.getMsgType() == ZmConfInnerMsgType.SHOW_MESSAGE_TIP) {
            // SHOW_MESSAGE_TIP is claimed only while an activity is attached. Otherwise false is
            // returned without falling back to super.
            return this.activity != null;
        } else {
            return super.handleInnerMsg(msg);
        }
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
        ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
        ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
        T data = cmd.getData();
        // Both conditions are needed: a status-change command whose data is not a ConfStatusEvent
        // goes straight to super.
        if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED && data instanceof ConfStatusEvent) {
            ConfStatusEvent event = (ConfStatusEvent)data;
            // Only status command 56 is consumed; any other command value falls through to super.
            if (event.getCmd() == 56) {
                // The event value is cast to int and used as the live channel id.
                showLiveStreamStartFailed((int) event.getValue());
                return true;
            }
        }
        return super.handleUICommand(cmd);
    }

    private void showLiveStreamStartFailed(int channelId) {
        ZMLog.i(TAG, "sinkLiveStreamStartTimeOut");
        if (this.activity == null) {
            return;
        }
        // The tip is queued as an EventAction rather than shown at once. With no event task
        // manager, the failure is only logged.
        EventTaskManager eventTaskManager = this.activity.getEventTaskManager();
        if (eventTaskManager != null) {
            eventTaskManager.push(new EventAction("sinkLiveStreamStartTimeOut") {
                @Override
                public void run(@NonNull IUIElement target) {
                    // A target that is not a ZMActivity cannot show a tip, so it is reported
                    // instead.
                    if (target instanceof ZMActivity) {
                        ZMActivity activity = (ZMActivity) target;
                        IDefaultConfStatus confStatusObj = ConfInstMgr.getInstance().getDefaultConfStatus();
                        if (confStatusObj == null) {
                            return;
                        }
                        // Starts empty so that a missing or empty channel name still yields a
                        // formatted message, just with an empty name argument; a name like "Main"
                        // is substituted as is.
                        String errMsg = "";
                        String name = confStatusObj.getLiveChannelsName(channelId);
                        if (!StringUtils.isEmptyOrNull(name)) {
                            errMsg = name;
                        }
                        // Webinars and ordinary meetings use different failure strings, each
                        // formatted with the channel name.
                        if (ConfHelper.isWebinar()) {
                            errMsg = activity.getString(R.string.zm_alert_live_streaming_failed, errMsg);
                        } else {
                            errMsg = activity.getString(R.string.zm_alert_live_streaming_meeting_failed_336019, errMsg);
                        }
                        PollingMessageArgs tip = new PollingMessageArgs.Builder(TipMessageType.TIP_LIVE_STREAM_START_FAIL.name())
                                .setMessage(errMsg)
                                .build();
                        InviteTipDisplay.show(activity.getSupportFragmentManager(),
                                tip);
                    } else {
                        ErrorReporter.reportNullPointer("ZmTipSession sinkLiveStreamStartTimeOut");
                    }
                }
            });
        }
    }


}
