package com.belrozo.videobox.webwb.jni;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.belrozo.videobox.webwb.viewmodel.WebWbViewModel;

import us.zoom.proguard.MeetingWebWbManager;
import us.zoom.proguard.WebWbEvent;

/** Receives the web whiteboard's events from the engine; knows each whiteboard view's handle. */
public class MeetingWebWbEventSink {
    /**
     * One sink per process; getInstance always returns it.
     */
    private static final MeetingWebWbEventSink INSTANCE = new MeetingWebWbEventSink();

    private native long nativeInit();
    private native void nativeUninit(long nativeHandle);
    private native long getNativeHandleImpl(long sinkHandle, int wbType);

    /**
     * 0 before initialize and after uninit.
     */
    private long mNativeHandle;

    @NonNull
    public static MeetingWebWbEventSink getInstance() {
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

    /** The engine's handle of the whiteboard view of that type (0 when there is none). */
    public long getNativeHandle(int wbType) {
        // Before initialize or after uninit, returns 0 without calling the engine.
        return mNativeHandle == 0 ? 0 : getNativeHandleImpl(mNativeHandle, wbType);
    }

    /** The engine sends a message to the page of the board of that type. */
    protected void onSendMessageToWeb(int wbType, String message) {
        WebWbViewModel viewModel = MeetingWebWbManager.getInstance().getViewModel();
        // Without a view model the message is dropped. postValue works from any thread, but
        // several quick posts deliver only the last.
        if (viewModel != null) {
            viewModel.getWebWbCmdLiveData().postValue(new Pair<>(wbType, message));
        }
    }

    /** The engine hands over a file exported from a board. */
    protected void onExportFile(String fileName, byte[] data) {
        WebWbViewModel viewModel = MeetingWebWbManager.getInstance().getViewModel();
        // Dropped without a view model. Of quick successive exports, only the last one reaches
        // observers.
        if (viewModel != null) {
            viewModel.getExportFile().postValue(new Pair<>(fileName, data));
        }
    }

    protected void onWebWbEvent(int type, long nodeId, String data) {
        WebWbViewModel viewModel = MeetingWebWbManager.getInstance().getViewModel();
        // Dropped without a view model. Of quick successive events, only the last one reaches
        // observers.
        if (viewModel != null) {
            viewModel.getWebWbEvent().postValue(new WebWbEvent(type, nodeId, data));
        }
    }
}
