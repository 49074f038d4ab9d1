/*
 * Callback contract for polling events: status changes, document arrival, image downloads, errors
 * and messages, built on IListener.
 */
package us.zoom.proguard;

import us.zoom.core.interfaces.IListener;

public interface PollingDocListener extends IListener {
    void onPollingStatusChanged(int result);

    void onPollingDocReceived();

    void onPollingImageDownloaded(String desType,String filepath,String imageId);

    void onPollingError(String errorType, int errorNum);

    void onPollingMessage(String msgType);
}
