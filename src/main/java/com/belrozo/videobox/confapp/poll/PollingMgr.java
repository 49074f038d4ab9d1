/*
 * Binds to one meeting instance's native handle and forwards every poll query and action to a
 * native method, with that handle as the first argument. initialize must run before the other
 * calls: it stores the handle and then sets up the native side with it. unInitialize tears the
 * native side down and resets the handle to 0. Between those two, each public method is a one-line
 * pass-through, so results, nulls and failures are whatever the native code returns.
 */
package com.belrozo.videobox.confapp.poll;

import us.zoom.proguard.PollSession;

/**
 * The engine's polls of a meeting instance: the poll documents, their web pages, and starting,
 * submitting, sharing and closing them.
 */
public class PollingMgr {
    /**
     * 0 before initialize and after unInitialize. Every native call receives the current value,
     * including 0 if it is made outside that window.
     */
    private long confInstHandle;

    public void initialize(long confInstHandle) {
        // Stored first and then given to the native setup. Every later call reuses this stored
        // value.
        this.confInstHandle = confInstHandle;
        initializeImpl(confInstHandle);
    }

    public void unInitialize() {
        // The native teardown must receive the handle before it is zeroed; swapping these two
        // lines would pass it 0.
        unInitializeImpl(confInstHandle);
        confInstHandle = 0;
    }

    public void setPollingUI(PollingUI pollingUI) {
        // Registers pollingUI with the native side for this handle.
        setPollingUIImpl(confInstHandle, pollingUI);
    }

    public int getPollingCount() {
        return getPollingCountImpl(confInstHandle);
    }

    /**
     * No range check happens on this side. To walk every poll, callers use indices 0 to
     * getPollingCount() - 1.
     */
    public PollSession getPollingAtIdx(int index) {
        return getPollingAtIdxImpl(confInstHandle, index);
    }

    public PollSession getPollingDocById(String pollingId) {
        return getPollingDocByIdImpl(confInstHandle, pollingId);
    }

    public boolean canCreatePolling() {
        return canCreatePollingImpl(confInstHandle);
    }

    public boolean canEditPolling(String pollingId) {
        return canEditPollingImpl(confInstHandle, pollingId);
    }

    /**
     * Poll actions name the poll by its id string and return the native success flag.
     */
    public boolean startPoll(String pollingId) {
        return startPollImpl(confInstHandle, pollingId);
    }

    public boolean reopenPoll(String pollingId) {
        return reopenPollImpl(confInstHandle, pollingId);
    }

    public boolean submitPoll(String pollingId) {
        return submitPollImpl(confInstHandle, pollingId);
    }

    public boolean closePoll(String pollingId) {
        return closePollImpl(confInstHandle, pollingId);
    }

    public boolean sharePollResult(String pollingId) {
        return sharePollResultImpl(confInstHandle, pollingId);
    }

    public boolean stopSharePoll(String pollingId) {
        return stopSharePollImpl(confInstHandle, pollingId);
    }

    /**
     * The URL and link getters return the native string unchanged.
     */
    public String getCreatePollingURL() {
        return getCreatePollingURLImpl(confInstHandle);
    }

    public String getEditPollingURL(String pollingId) {
        return getEditPollingURLImpl(confInstHandle, pollingId);
    }

    public String getReportDownloadLink() {
        return getReportDownloadLinkImpl(confInstHandle);
    }

    public String getViewDetailsURL(String pollingId) {
        return getViewDetailsURLImpl(confInstHandle, pollingId);
    }

    public String getViewPollingListURL() {
        return getViewPollingListURLImpl(confInstHandle);
    }

    public int getVotableUserCount() {
        return getVotableUserCountImpl(confInstHandle);
    }

    public boolean isHostofPolling() {
        return isHostofPollingImpl(confInstHandle);
    }

    public boolean isPanelistofPolling() {
        return isPanelistofPollingImpl(confInstHandle);
    }

    public boolean isPollButtonVisible() {
        return isPollButtonVisibleImpl(confInstHandle);
    }

    public boolean isPollingSizeReachedMaxinum() {
        return isPollingSizeReachedMaxinumImpl(confInstHandle);
    }

    /**
     * Each native counterpart takes the handle first. Native methods are bound by name, so
     * renaming one breaks its link to the native library.
     */
    private native void initializeImpl(long confInstHandle);

    private native void unInitializeImpl(long confInstHandle);

    private native void setPollingUIImpl(long confInstHandle, PollingUI pollingUI);

    private native int getPollingCountImpl(long confInstHandle);

    private native PollSession getPollingAtIdxImpl(long confInstHandle, int index);

    private native PollSession getPollingDocByIdImpl(long confInstHandle, String pollingId);

    private native boolean canCreatePollingImpl(long confInstHandle);

    private native boolean canEditPollingImpl(long confInstHandle, String pollingId);

    private native boolean startPollImpl(long confInstHandle, String pollingId);

    private native boolean reopenPollImpl(long confInstHandle, String pollingId);

    private native boolean submitPollImpl(long confInstHandle, String pollingId);

    private native boolean closePollImpl(long confInstHandle, String pollingId);

    private native boolean sharePollResultImpl(long confInstHandle, String pollingId);

    private native boolean stopSharePollImpl(long confInstHandle, String pollingId);

    private native String getCreatePollingURLImpl(long confInstHandle);

    private native String getEditPollingURLImpl(long confInstHandle, String pollingId);

    private native String getReportDownloadLinkImpl(long confInstHandle);

    private native String getViewDetailsURLImpl(long confInstHandle, String pollingId);

    private native String getViewPollingListURLImpl(long confInstHandle);

    private native int getVotableUserCountImpl(long confInstHandle);

    private native boolean isHostofPollingImpl(long confInstHandle);

    private native boolean isPanelistofPollingImpl(long confInstHandle);

    private native boolean isPollButtonVisibleImpl(long confInstHandle);

    private native boolean isPollingSizeReachedMaxinumImpl(long confInstHandle);
}
