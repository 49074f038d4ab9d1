package com.belrozo.videobox.confapp.poll;

import us.zoom.model.ZmRouterType;
import us.zoom.module.api.polling.IZmPollingService;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.PollSession;
import us.zoom.proguard.PollStateInfo;
import us.zoom.proguard.PollingManager;
import us.zoom.proguard.RouterTarget;
import us.zoom.uicommon.activity.ZMActivity;

import com.belrozo.videobox.ZmPollingActivity;

/**
 * The meeting's polling module service: the poll button, the active poll and the polls screen,
 * over PollingManager, which it starts on the meeting's conference instance. Registered in
 * ServiceBus when the SDK starts.
 */
public class ZmPollingServiceImpl implements IZmPollingService {

    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        // The interface's class name serves as the map key and as both router target names.
        String name = IZmPollingService.class.getName();
        // Only adds the target when the callback runs. The service itself is created by the
        // router, not here.
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmPollingServiceImpl.class, name, name)));
    }

    /**
     * Initializes PollingManager on first use, with the type of the instance that is current at
     * that moment. Once initialized, a later instance change does not initialize it again.
     */
    private static PollingManager polls() {
        PollingManager polls = PollingManager.getInstance();
        if (!polls.isInitialized()) {
            polls.initialize(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType());
        }
        return polls;
    }

    @Override
    public boolean isPollButtonVisible() {
        return polls().isPollButtonVisible();
    }

    @Override
    public boolean hasActivePoll() {
        PollSession poll = polls().getActivePoll();
        // Having an active poll object is not enough. Only STATE_ACTIVE counts.
        return poll != null && poll.getPollingState() == PollingManager.STATE_ACTIVE;
    }

    @Override
    public boolean isHostofPolling() {
        return polls().isHostOfPolling();
    }

    @Override
    public PollStateInfo getActivePollStatusInfo() {
        PollSession poll = polls().getActivePoll();
        if (poll == null) {
            // With no active poll there is no status info, so callers get null.
            return null;
        }
        int state = poll.getPollingState();
        // Polling type 3 is a survey, as PollingManager reads it.
        return new PollStateInfo(poll.getPollingId(), ZMActivity.getFrontActivity() instanceof ZmPollingActivity,
                poll.getPollingType() == 3, state == PollingManager.STATE_ACTIVE,
                state == PollingManager.STATE_STOPPED, state == PollingManager.STATE_ENDED);
    }

    @Override
    public void showPoll() {
        polls().showPolling();
    }
}
