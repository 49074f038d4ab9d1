package us.zoom.sdk;

import java.util.List;

import us.zoom.proguard.RtcVideoSender;

/**
 * An external video source.
 */
public interface ZoomSDKVideoSource {
    /** The engine takes this source; frames go out through the sender. */
    void onInitialize(RtcVideoSender sender, List<ZoomSDKVideoCapability> supportCapabilityList, ZoomSDKVideoCapability suggestCapability);

    /**
     * Brings a new supported list and a new suggestion after onInitialize.
     */
    void onPropertyChange(List<ZoomSDKVideoCapability> supportCapabilityList, ZoomSDKVideoCapability suggestCapability);

    void onStartSend();

    void onStopSend();

    void onUninitialized();
}
