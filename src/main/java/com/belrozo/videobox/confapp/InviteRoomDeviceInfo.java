/*
 * Bundles a room device's name, ip, e164num, device type and encrypt value, all fixed at
 * construction in private fields that have no accessors.
 */
package com.belrozo.videobox.confapp;

public class InviteRoomDeviceInfo {
    private String name;
    private String ip;
    private String e164num;
    private int deviceType;
    private int encrypt;

    public InviteRoomDeviceInfo(String name, String ip, String e164num, int deviceType, int encrypt) {
        this.name = name;
        this.ip = ip;
        this.e164num = e164num;
        this.deviceType = deviceType;
        this.encrypt = encrypt;
    }
}
