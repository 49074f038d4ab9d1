package com.belrozo.videobox.webwb.jni;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.WebWbContainerController;

/**
 * Receives the engine's requests to show or close the web whiteboard's container; the meeting
 * screen's container controller (while one is attached) shows it.
 */
public class MeetingWebWbContainerSink {
    /**
     * One sink per process; getInstance always returns it.
     */
    private static final MeetingWebWbContainerSink INSTANCE = new MeetingWebWbContainerSink();

    private native long nativeInit();
    private native void nativeUninit(long nativeHandle);

    /**
     * 0 before initialize and after uninit.
     */
    private long mNativeHandle;
    @Nullable
    private WebWbContainerController mController;

    @NonNull
    public static MeetingWebWbContainerSink getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        mNativeHandle = nativeInit();
    }

    public void uninit() {
        // A second uninit does nothing, since the handle is reset to 0.
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    /** The controller of the meeting screen that hosts the containers, or null when none is attached. */
    public void setController(@Nullable WebWbContainerController controller) {
        mController = controller;
    }

    /** The engine opened the whiteboard dashboard: its container shows. */
    protected void onShowDashboard() {
        // With no controller attached, the request is dropped.
        if (mController != null) {
            mController.showDashboard();
        }
    }
}
