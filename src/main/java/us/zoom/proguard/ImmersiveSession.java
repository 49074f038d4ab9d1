package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveUIProxy;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Passes conference UI commands and user events about immersive view to a ZmImmersiveUIProxy. The
 * proxy is attached to the activity on resume and detached on destroy. The command set is handed
 * to the UI events node as disabled whenever the context group session changes.
 * handleUICommandHook reports a command as handled only for the mode, download-bar and tip
 * commands. Update commands and user events just recompute the gallery lock.
 */
public class ImmersiveSession extends AbstractActivityEventHandler {
    /**
     * Lists the ten command types this session answers to. The whole set is passed to
     * onCmdsDisabled, including the user-status and user-event types.
     */
    private static final HashSet<ZmConfUICmdType> IMMERSIVE_CMDS;
    private static final String LOG_TAG = "ZmImmersiveSession";
    private ZmImmersiveUIProxy immersiveUIProxy = new ZmImmersiveUIProxy();

    static {
        HashSet<ZmConfUICmdType> hashSet = new HashSet<>();
        IMMERSIVE_CMDS = hashSet;
        hashSet.add(ZmConfUICmdType.IMMERSE_MODE_ENABLE);
        hashSet.add(ZmConfUICmdType.IMMERSE_MODE_DISABLE);
        hashSet.add(ZmConfUICmdType.IMMERSE_MODE_SHOW_DOWNLOAD_BAR);
        hashSet.add(ZmConfUICmdType.IMMERSE_MODE_HIDE_DOWNLOAD_BAR);
        hashSet.add(ZmConfUICmdType.IMMERSE_TIP_VERSION_INCOMPATIBLE);
        hashSet.add(ZmConfUICmdType.IMMERSE_TIP_DOWNLOAD_FAILED);
        hashSet.add(ZmConfUICmdType.USERS_STATUS_CHANGED);
        hashSet.add(ZmConfUICmdType.USER_EVENTS);
        hashSet.add(ZmConfUICmdType.IMMERSE_MODE_UPDATE);
        hashSet.add(ZmConfUICmdType.IMMERSE_MODE_UPDATE_RELOAD);
    }

    public ImmersiveSession(ConfUiEventsNode confUiEventsNode, ConfInnerMsgNode confInnerMsgNode) {
        super(confUiEventsNode, confInnerMsgNode);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected ZmUISessionType getSessionType() {
        return ZmUISessionType.Immersive;
    }

    @Override
    public void onActivityDestroy(ZMActivity activity) {
        // Attaches on resume and detaches on destroy, so the proxy is not left bound to a gone
        // activity.
        this.immersiveUIProxy.notifyUIDetached();
        super.onActivityDestroy(activity);
    }

    @Override
    public void onActivityResume(ZMActivity activity) {
        super.onActivityResume(activity);
        // Reads the activity field only after super.onActivityResume has run. Attaching is skipped
        // when that field is null.
        ZMActivity attachedActivity = this.activity;
        if (attachedActivity != null) {
            this.immersiveUIProxy.notifyUIAttached(attachedActivity);
        }
    }

    @Override
    public void onContextGroupSessionChanged(ZMActivity activity, ZmContextGroupSessionType sessionType) {
        super.onContextGroupSessionChanged(activity, sessionType);
        ConfUiEventsNode confUiEventsNode = this.uiEventsNode;
        if (confUiEventsNode != null) {
            // Skipped when no UI events node is set.
            confUiEventsNode.onCmdsDisabled(this, IMMERSIVE_CMDS);
        }
    }

    @Override
    protected boolean handleUserEvents(boolean isSilentModeNow, int eventType, List<UserEventInfo> list) {
        // Only event types 0 and 1 refresh the lock and count as handled. Every other type returns
        // false untouched.
        if (eventType != 0 && eventType != 1) {
            return false;
        }
        refreshImmersiveGalleryLock();
        return true;
    }

    private void refreshImmersiveGalleryLock() {
        // The lock state from ZmImmersiveMgr is pushed to the proxy only while the conference is
        // in immersive mode.
        if (ConfStateHelper.getInstance().isImmersive()) {
            this.immersiveUIProxy.lockImmersiveGalleryView(ZmImmersiveMgr.getInstance().shouldLockImmersiveGalleryView());
        }
    }

    @Override
    protected <T> boolean handleUICommandHook(ConfUICmd<T> confUICmd) {
        ZmConfUICmdType type = confUICmd.getTypeInfo().getType();
        T data = confUICmd.getData();
        switch (type) {
            case IMMERSE_MODE_ENABLE:
                // The payload must be a Boolean. Anything else is reported but still returns true,
                // so the command is consumed without changing the view.
                if (data instanceof Boolean) {
                    this.immersiveUIProxy.applyImmersiveView(((Boolean) data).booleanValue());
                    VideoUtils.resetVirtualBackground();
                } else {
                    IllegalStateReporter.report("data must be boolean here!");
                }
                return true;
            case IMMERSE_MODE_DISABLE:
                if (data instanceof Boolean) {
                    this.immersiveUIProxy.destroyImmersiveView(((Boolean) data).booleanValue());
                    VideoUtils.resetVirtualBackground();
                } else {
                    IllegalStateReporter.report("data must be boolean here!");
                }
                return true;
            case IMMERSE_MODE_SHOW_DOWNLOAD_BAR:
                this.immersiveUIProxy.checkShowDownloadBar();
                return true;
            case IMMERSE_MODE_HIDE_DOWNLOAD_BAR:
                this.immersiveUIProxy.destroyDownloadBar();
                return true;
            case IMMERSE_TIP_VERSION_INCOMPATIBLE:
                this.immersiveUIProxy.checkShowImmersiveTip(R.string.zm_msg_immersive_parser_version_not_compatible_258863);
                return true;
            case IMMERSE_TIP_DOWNLOAD_FAILED:
                this.immersiveUIProxy.checkShowImmersiveTip(R.string.zm_msg_immersive_download_failed_206958);
                return true;
            default:
                // The two update commands refresh the lock yet return false, like every other
                // unmatched type. This includes USERS_STATUS_CHANGED and USER_EVENTS when they
                // arrive here.
                if (type != ZmConfUICmdType.IMMERSE_MODE_UPDATE && type != ZmConfUICmdType.IMMERSE_MODE_UPDATE_RELOAD) {
                    return false;
                }
                refreshImmersiveGalleryLock();
                return false;
        }
    }
}
