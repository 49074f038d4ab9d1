/*
 * An immutable description of one camera: id, name, a type code and whether it is the selected
 * device, set once by the constructor.
 */
package us.zoom.sdk;

/**
 * A camera of the device.
 */
public class CameraDevice {
    /**
     * cameraType should be one of these three codes, but the constructor takes any int without a
     * check.
     */
    public static final int CAMERA_TYPE_FRONT = 1;
    public static final int CAMERA_TYPE_BACK = 2;
    public static final int CAMERA_TYPE_UVC = 3;

    private final String deviceId;
    private final String deviceName;
    private final int cameraType;
    private final boolean selected;

    public CameraDevice(String deviceId, String deviceName, int cameraType, boolean selected) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.cameraType = cameraType;
        this.selected = selected;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getCameraType() {
        return cameraType;
    }

    public boolean isSelectedDevice() {
        return selected;
    }
}
