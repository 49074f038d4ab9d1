package us.zoom.module.api.polling;

import us.zoom.proguard.PollStateInfo;

/**
 * The polling module of the meeting.
 */
public interface IZmPollingService {
    /**
     * The poll button's visibility is asked for separately from whether a poll is active.
     */
    boolean isPollButtonVisible();
    boolean hasActivePoll();
    boolean isHostofPolling();
    PollStateInfo getActivePollStatusInfo();
    void showPoll();
}
