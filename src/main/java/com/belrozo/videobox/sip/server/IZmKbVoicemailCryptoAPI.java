package com.belrozo.videobox.sip.server;

import java.util.List;

/**
 * The voicemail crypto part of the engine's key backup service (IZmKbServiceAPI hands it out):
 * asks whether voicemails can be decrypted here, answered through IZmKbVoicemailHandler.
 */
public class IZmKbVoicemailCryptoAPI {
    /**
     * Protected, so subclasses can reach the handle.
     */
    protected final long mNativeHandle;

    public IZmKbVoicemailCryptoAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isAvailable() {
        // Asks the engine on every call; the answer is not kept.
        return isAvailableImpl(mNativeHandle);
    }

    public void registerHandler(IZmKbVoicemailHandler handler) {
        registerHandlerImpl(mNativeHandle, handler);
    }

    public void unregisterHandler(IZmKbVoicemailHandler handler) {
        unregisterHandlerImpl(mNativeHandle, handler);
    }

    /** Asks, under reqId, whether each voicemail (by its encryption metadata) can be decrypted. */
    public void canDecrypt(String reqId, List<String> metadata) {
        // The answer comes back through IZmKbVoicemailHandler.OnCanDecrypt under the same reqId,
        // one response for the whole list.
        canDecryptImpl(mNativeHandle, reqId, metadata);
    }

    private native boolean isAvailableImpl(long handle);
    private native void registerHandlerImpl(long handle, IZmKbVoicemailHandler handler);
    private native void unregisterHandlerImpl(long handle, IZmKbVoicemailHandler handler);
    private native void canDecryptImpl(long handle, String reqId, List<String> metadata);
}
