package us.zoom.proguard;

import us.zoom.core.interfaces.IListener;

/**
 * Told by PollingManager what happens to polls.
 */
public interface PollingListener extends IListener {
    void onPollingDocReceived();

    /** A poll's state changed; errorCode is its new state. */
    void onPollingError(String pollingId, int errorCode);

    /**
     * questionId names the question whose image came from url; path is where it now lies.
     */
    void onPollingImageDownloaded(String questionId, String url, String path);

    void onPollingMessage(String pollingId);

    void onPollingStatusChanged(int status);
}
