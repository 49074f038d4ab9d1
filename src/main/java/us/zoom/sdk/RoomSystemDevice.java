/*
 * Holds five values that describe a room system, set once in the constructor and exposed by
 * getters.
 */
package us.zoom.sdk;

/**
 * A room system that can be called.
 */
public class RoomSystemDevice {
    private final String name;
    private final String ip;
    private final String e164num;
    /**
     * deviceType and encrypt are raw ints; this class gives them no meaning and no range check.
     */
    private final int deviceType;
    private final int encrypt;

    public RoomSystemDevice(String name, String ip, String e164num, int deviceType, int encrypt) {
        this.name = name;
        this.ip = ip;
        this.e164num = e164num;
        this.deviceType = deviceType;
        this.encrypt = encrypt;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the ip field; the getter name differs from the field name.
     */
    public String getAddress() {
        return ip;
    }

    public String getE164num() {
        return e164num;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getEncrypt() {
        return encrypt;
    }
}
