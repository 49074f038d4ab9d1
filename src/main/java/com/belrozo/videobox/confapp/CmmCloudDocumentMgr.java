/*
 * Drives cloud whiteboards through a native document manager named by a handle. It creates and
 * destroys a whiteboard view, and it creates, searches, shares and subscribes to whiteboards; it
 * also reads sharing state. Each public method forwards the handle and its arguments to a private
 * native method. Document lookups and the viewport come back as serialized bytes that are parsed
 * into ConfAppProtos messages. setWhiteboardViewPort sends a viewport the other way, as bytes.
 */
package com.belrozo.videobox.confapp;

public class CmmCloudDocumentMgr {
    private native long createWhiteboardViewImpl(long nativeHandle, int left, int top, int right, int bottom);
    private native void destroyWhiteboardViewImpl(long nativeHandle);
    private native byte[] findCloudDocumentImpl(long nativeHandle, String docId);
    private native String getActiveDocIDImpl(long nativeHandle);
    private native int getActivePresenterImpl(long nativeHandle);
    private native int getLastErrorImpl(long nativeHandle);
    private native byte[] getWhiteboardViewPortImpl(long nativeHandle);
    private native boolean isAllCanGrabShareImpl(long nativeHandle);
    private native boolean isDisableInMeetingWhiteboardImpl(long nativeHandle);
    private native boolean isLockShareImpl(long nativeHandle);
    private native boolean isPresentingWhiteboardImpl(long nativeHandle);
    private native boolean newCloudWhiteboardImpl(long nativeHandle, String docName, int privilege, boolean permanent, String text);
    private native void registerSinkImpl(long nativeHandle);
    private native boolean resetCloudWhiteboardContentImpl(long nativeHandle);
    private native boolean searchCloudWhiteboardImpl(long nativeHandle, int pageSize, int pageIndex, int option, boolean value, String keyword);
    private native boolean searchTemplatesImpl(long nativeHandle, int pageSize, int pageIndex, String currentDocId, boolean value, String keyword);
    private native boolean setDisplayWndImpl(long nativeHandle, int value, int value2, int width, int height);
    private native void setWhiteboardViewPortImpl(long nativeHandle, byte[] portInfo);
    private native boolean startShareCloudWhiteboardImpl(long nativeHandle, String docId, int shareType, boolean isMakePermanent, String text);
    private native void stopAllCloudWhiteboardImpl(long nativeHandle);
    private native void stopShareCloudWhiteboardImpl(long nativeHandle, String text);
    private native boolean subCloudWhiteboardContentImpl(long nativeHandle, String docId);
    private native void unSubCloudWhiteboardContentImpl(long nativeHandle, String text);

    /**
     * Assigned only in the constructor; every native call in this class receives it first.
     */
    private long mNativeHandle;

    public CmmCloudDocumentMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * The view is described by its edge coordinates, and the native side returns a long for it.
     * destroyWhiteboardView below takes no such value, only the manager's handle.
     */
    public long createWhiteboardView(int left, int top, int right, int bottom) {
        return createWhiteboardViewImpl(mNativeHandle, left, top, right, bottom);
    }

    public void destroyWhiteboardView() {
        destroyWhiteboardViewImpl(mNativeHandle);
    }

    public ConfAppProtos.CloudDocumentItem findCloudDocument(String docId) {
        byte[] data = findCloudDocumentImpl(mNativeHandle, docId);
        // Null or empty bytes give null without parsing, because zero bytes would parse into a
        // document item with every field at its default. A parse exception also gives null, so an
        // unknown docId and corrupt data look the same to the caller.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.CloudDocumentItem.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getActiveDocID() {
        return getActiveDocIDImpl(mNativeHandle);
    }

    public int getActivePresenter() {
        return getActivePresenterImpl(mNativeHandle);
    }

    /**
     * The error is returned as a raw int that this class does not interpret.
     */
    public int getLastError() {
        return getLastErrorImpl(mNativeHandle);
    }

    public ConfAppProtos.CloudDocViewPortInfo getWhiteboardViewPort() {
        // Reads the viewport using the same null-on-empty-or-bad-bytes parsing as
        // findCloudDocument; setWhiteboardViewPort is its write counterpart.
        byte[] data = getWhiteboardViewPortImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.CloudDocViewPortInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isAllCanGrabShare() {
        return isAllCanGrabShareImpl(mNativeHandle);
    }

    public boolean isDisableInMeetingWhiteboard() {
        return isDisableInMeetingWhiteboardImpl(mNativeHandle);
    }

    public boolean isLockShare() {
        return isLockShareImpl(mNativeHandle);
    }

    public boolean isPresentingWhiteboard() {
        return isPresentingWhiteboardImpl(mNativeHandle);
    }

    /**
     * privilege and permanent are forwarded as given; no check of the privilege value happens
     * here.
     */
    public boolean newCloudWhiteboard(String docName, int privilege, boolean permanent, String text) {
        return newCloudWhiteboardImpl(mNativeHandle, docName, privilege, permanent, text);
    }

    public void registerSink() {
        registerSinkImpl(mNativeHandle);
    }

    public boolean resetCloudWhiteboardContent() {
        return resetCloudWhiteboardContentImpl(mNativeHandle);
    }

    /**
     * The four ints go to the native side in the order received; nothing here checks that width or
     * height is positive.
     */
    public boolean setDisplayWnd(int value, int value2, int width, int height) {
        return setDisplayWndImpl(mNativeHandle, value, value2, width, height);
    }

    public void setWhiteboardViewPort(ConfAppProtos.CloudDocViewPortInfo portInfo) {
        // The message is serialized here with toByteArray before it crosses to the native side, so
        // a null portInfo throws NullPointerException before any native call.
        setWhiteboardViewPortImpl(mNativeHandle, portInfo.toByteArray());
    }

    public boolean startShareCloudWhiteboard(String docId, int shareType, boolean isMakePermanent, String text) {
        return startShareCloudWhiteboardImpl(mNativeHandle, docId, shareType, isMakePermanent, text);
    }

    public void stopAllCloudWhiteboard() {
        stopAllCloudWhiteboardImpl(mNativeHandle);
    }

    public void stopShareCloudWhiteboard(String text) {
        stopShareCloudWhiteboardImpl(mNativeHandle, text);
    }

    /**
     * Subscribing takes a docId, while unSubCloudWhiteboardContent takes a separate text argument,
     * so callers must pass the matching value themselves; nothing here pairs the two calls.
     */
    public boolean subCloudWhiteboardContent(String docId) {
        return subCloudWhiteboardContentImpl(mNativeHandle, docId);
    }

    public void unSubCloudWhiteboardContent(String text) {
        unSubCloudWhiteboardContentImpl(mNativeHandle, text);
    }

    /** Asks for a page of the cloud whiteboards matching keyword; the result comes as a DASHBOARD_LIST event. */
    public boolean searchCloudWhiteboard(int pageSize, int pageIndex, int option, boolean value, String keyword) {
        // pageSize and pageIndex go to the native side unchecked, so zero or negative values are
        // not caught here.
        return searchCloudWhiteboardImpl(mNativeHandle, pageSize, pageIndex, option, value, keyword);
    }

    /** Asks for a page of the whiteboard templates matching keyword. */
    public boolean searchTemplates(int pageSize, int pageIndex, String currentDocId, boolean value, String keyword) {
        // currentDocId is forwarded along with the paging values; as with the board search, the
        // return value is the native boolean.
        return searchTemplatesImpl(mNativeHandle, pageSize, pageIndex, currentDocId, value, keyword);
    }
}
