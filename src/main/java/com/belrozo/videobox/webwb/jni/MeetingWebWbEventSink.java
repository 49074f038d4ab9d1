package com.belrozo.videobox.webwb.jni;

import androidx.annotation.NonNull;

/** Receives the web whiteboard's events from the engine; knows each whiteboard view's handle. */
public class MeetingWebWbEventSink {
    private static final MeetingWebWbEventSink INSTANCE = new MeetingWebWbEventSink();

    private native long nativeInit();
    private native void nativeUninit(long nativeHandle);
    private native long getNativeHandleImpl(long sinkHandle, int wbType);

    private long mNativeHandle;

    @NonNull
    public static MeetingWebWbEventSink getInstance() {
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

    /** The engine's handle of the whiteboard view of that type (0 when there is none). */
    public long getNativeHandle(int wbType) {
        return mNativeHandle == 0 ? 0 : getNativeHandleImpl(mNativeHandle, wbType);
    }
}
