package us.zoom.sdk;

import java.util.List;

/**
 * An external video source.
 */
public interface ZoomSDKVideoSource {
    void onInitialize();

    void onPropertyChange(List<ZoomSDKVideoCapability> supportCapabilityList, ZoomSDKVideoCapability suggestCapability);

    void onStartSend();

    void onStopSend();

    void onUninitialized();
}
