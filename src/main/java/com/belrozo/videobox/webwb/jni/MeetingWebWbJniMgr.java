/*
 * Each public method hands its arguments unchanged to the native method of the same name with Impl
 * added, and returns that method's result, so every default, check and error case comes from the
 * native side. The class keeps no state of its own.
 */
package com.belrozo.videobox.webwb.jni;

/**
 * The engine's side of the meeting's web whiteboard: which whiteboard document is shown or shared,
 * its pages' messages and loads, and its share rules.
 */
public class MeetingWebWbJniMgr {
    private native void initializeImpl();
    private native void registerMeetingWebWbImpl();
    private native void openDashBoardImpl();
    /**
     * The long parameters below are per-view handles that pick which whiteboard web view the
     * engine acts on.
     */
    private native void openCanvasImpl(String url);
    private native String getActiveDocIDImpl();
    private native String getExpectDocIDImpl();
    private native boolean isPresentingWhiteboardImpl();
    private native boolean isDisableInMeetingWhiteboardImpl();
    private native boolean isAllCanGrabShareImpl();
    private native boolean isLockShareImpl();
    private native boolean stopShareCloudWhiteboardImpl(String docId);
    private native boolean stopAllCloudWhiteboardImpl();
    private native String getUrlImpl(long nativeHandle);
    private native String getInstanceIdImpl(long nativeHandle);
    private native void onRecvJSMessageImpl(long nativeHandle, String message);
    private native void onUrlLoadFinishImpl(long nativeHandle, String url, boolean success);

    public void initialize() {
        initializeImpl();
    }

    public void registerMeetingWebWb() {
        registerMeetingWebWbImpl();
    }

    public void openDashBoard() {
        openDashBoardImpl();
    }

    public void openCanvas(String url) {
        openCanvasImpl(url);
    }

    public String getActiveDocID() {
        return getActiveDocIDImpl();
    }

    public String getExpectDocID() {
        return getExpectDocIDImpl();
    }

    public boolean isPresentingWhiteboard() {
        return isPresentingWhiteboardImpl();
    }

    public boolean isDisableInMeetingWhiteboard() {
        return isDisableInMeetingWhiteboardImpl();
    }

    public boolean isAllCanGrabShare() {
        return isAllCanGrabShareImpl();
    }

    public boolean isLockShare() {
        return isLockShareImpl();
    }

    /**
     * Stops sharing only the document named by docId; the boolean is the engine's answer.
     */
    public boolean stopShareCloudWhiteboard(String docId) {
        return stopShareCloudWhiteboardImpl(docId);
    }

    /**
     * Takes no id and stops every cloud whiteboard the engine holds; the boolean is the engine's
     * answer.
     */
    public boolean stopAllCloudWhiteboard() {
        return stopAllCloudWhiteboardImpl();
    }

    /** The page a whiteboard web view (by its handle) loads. */
    public String getUrl(long nativeHandle) {
        return getUrlImpl(nativeHandle);
    }

    public String getInstanceId(long nativeHandle) {
        return getInstanceIdImpl(nativeHandle);
    }

    /** A message from the page's script. */
    public void onRecvJSMessage(long nativeHandle, String message) {
        // The raw string goes on unparsed; reading it is left to the engine.
        onRecvJSMessageImpl(nativeHandle, message);
    }

    /**
     * Tells the engine how loading a page ended; success false reports a failed load of that url.
     */
    public void onUrlLoadFinish(long nativeHandle, String url, boolean success) {
        onUrlLoadFinishImpl(nativeHandle, url, success);
    }
}
