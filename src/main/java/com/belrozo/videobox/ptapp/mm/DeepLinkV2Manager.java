package com.belrozo.videobox.ptapp.mm;

/**
 * Thin wrapper over the engine's deep-link service. Every call passes the handle set in the
 * constructor, and this class never reassigns or releases it.
 */
public class DeepLinkV2Manager {
    /**
     * JNI binds each native method by its name, so renaming any Impl method breaks the native link
     * at call time.
     */
    private native String decodeLinkImpl(long nativeHandle, String linkUrl);
    private native void followLinkImpl(long nativeHandle, String linkUrl);
    private native boolean isZoomLinkImpl(long nativeHandle, String reserve);

    private long mNativeHandle;

    public DeepLinkV2Manager(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Returns the engine's decoding of linkUrl as it comes back. followLink acts on a link and
     * returns nothing to check.
     */
    public String decodeLink(String linkUrl) {
        return decodeLinkImpl(mNativeHandle, linkUrl);
    }

    public void followLink(String linkUrl) {
        followLinkImpl(mNativeHandle, linkUrl);
    }

    private native void makeLinkImpl(long nativeHandle, String sessionId, String threadId, long createdTime);

    /** Asks the engine for the link of a channel or message; DeepLinkV2ManagerUI answers onMakeLinkCallback. */
    public void makeLink(String sessionId, String threadId, long createdTime) {
        makeLinkImpl(mNativeHandle, sessionId, threadId, createdTime);
    }

    private native void setNotifyRequestHandlerImpl(long nativeHandle);

    /** Lets the engine report join requests of private channels to DeepLinkV2ManagerUI. */
    public void setNotifyRequestHandler() {
        setNotifyRequestHandlerImpl(mNativeHandle);
    }

    /**
     * reserve reaches the engine unchanged, and the answer is the engine's.
     */
    public boolean isZoomLink(String reserve) {
        return isZoomLinkImpl(mNativeHandle, reserve);
    }

    private native boolean isLinkingEnableImpl(long nativeHandle, String sessionId, String messageId, long serverTime);

    /**
     * All three arguments go to the engine unchanged, and Java checks none of them.
     */
    public boolean isLinkingEnable(String sessionId, String messageId, long serverTime) {
        return isLinkingEnableImpl(mNativeHandle, sessionId, messageId, serverTime);
    }

    private native String approveJoinRequestImpl(long nativeHandle, String sessionId, String requesterJid, long messageTime);

    private native String denyJoinRequestImpl(long nativeHandle, String sessionId, String requesterJid, long messageTime);

    private native String sendJoinRequestImpl(long nativeHandle, String sessionId);

    /** Asks to join the private channel; DeepLinkV2ManagerUI answers onJoinRequestCallback. */
    public String sendJoinRequest(String sessionId) {
        return sendJoinRequestImpl(mNativeHandle, sessionId);
    }

    /** Lets the requester into the private channel; the engine answers with the request id. */
    public String approveJoinRequest(String sessionId, String requesterJid, long messageTime) {
        return approveJoinRequestImpl(mNativeHandle, sessionId, requesterJid, messageTime);
    }

    /** Turns the requester's join down; the engine answers with the request id. */
    public String denyJoinRequest(String sessionId, String requesterJid, long messageTime) {
        return denyJoinRequestImpl(mNativeHandle, sessionId, requesterJid, messageTime);
    }
}
