package com.belrozo.videobox.webwb.jni;

import androidx.annotation.NonNull;

/** Receives the engine's requests to show or close the web whiteboard's container. */
public class MeetingWebWbContainerSink {
    private static final MeetingWebWbContainerSink INSTANCE = new MeetingWebWbContainerSink();

    private native long nativeInit();
    private native void nativeUninit(long nativeHandle);

    private long mNativeHandle;

    @NonNull
    public static MeetingWebWbContainerSink getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        mNativeHandle = nativeInit();
    }

    public void uninit() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }
}
