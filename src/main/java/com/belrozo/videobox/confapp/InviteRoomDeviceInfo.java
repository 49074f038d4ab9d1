package com.belrozo.videobox.confapp;

public class InviteRoomDeviceInfo {
}
