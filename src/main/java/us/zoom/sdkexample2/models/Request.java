/*
 * Mutable model carrying login and device details: user name, password, machine key, OS details,
 * IP address, version, device type, app type and a change-device flag. The constructor fills every
 * field at once, and paired getters and setters read or replace each one afterwards. No value is
 * checked, so null strings pass through unchanged.
 */
package us.zoom.sdkexample2.models;

public class Request {
    /**
     * changeDevice arrives as a boxed Boolean but is stored in a primitive boolean, so passing
     * null here throws NullPointerException during unboxing.
     */
    public Request(String userName, String password, String machineKey, String osDetails, String ipAddress, String versionNumber, String deviceType, String appType, Boolean changeDevice) {
        this.userName = userName;
        this.password = password;
        this.machineKey = machineKey;
        this.osDetails = osDetails;
        this.ipAddress = ipAddress;
        this.versionNumber = versionNumber;
        this.deviceType = deviceType;
        this.appType = appType;
        this.changeDevice = changeDevice;
    }

    private String userName;
    private String password;
    private String machineKey;
    private String osDetails;
    private String ipAddress;
    private String versionNumber;
    private String deviceType;
    private String appType;
    /**
     * Primitive, so it cannot hold null, and isChangeDevice and setChangeDevice work with
     * primitives as well.
     */
    private boolean changeDevice;

    public String getAppType() {
        return appType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMachineKey() {
        return machineKey;
    }

    public String getOsDetails() {
        return osDetails;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public boolean isChangeDevice() {
        return changeDevice;
    }

    public void setChangeDevice(boolean changeDevice) {
        this.changeDevice = changeDevice;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMachineKey(String machineKey) {
        this.machineKey = machineKey;
    }

    public void setOsDetails(String osDetails) {
        this.osDetails = osDetails;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
