/*
 * Plain holder of one room device's name, address, E.164 number, type and encryption value. Every
 * field is set in the constructor, and there are no setters, so the values never change
 * afterwards.
 */
package com.belrozo.videobox.ptapp;

public class RoomDevice {
    private String name;
    private String ip;
    private String e164num;
    private int deviceType;
    private int encrypt;

    public RoomDevice(String name, String ip, String e164num, int deviceType, int encrypt) {
        this.name = name;
        this.ip = ip;
        this.e164num = e164num;
        this.deviceType = deviceType;
        this.encrypt = encrypt;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getE164num() {
        return e164num;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }
}
