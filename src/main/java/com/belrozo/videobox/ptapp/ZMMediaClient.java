package com.belrozo.videobox.ptapp;

public class ZMMediaClient extends IPTMediaClient {
    public ZMMediaClient(long nativeHandle) {
        super(nativeHandle);
    }
}
