/*
 * Forwards each key backup action to the engine, tagged with the handle this object was built
 * with. Every action returns void, so outcomes can only arrive later through the sink objects
 * added with addListener. Most actions carry a reqId, and the sink callbacks also carry a reqId,
 * which lets a caller match answers to requests.
 */
package com.belrozo.videobox.sip.server;

import java.util.List;

/**
 * The engine's key backup service: verification requests (start, query, confirm, reject, cancel,
 * process) and the backup key, answered through the IZmKbServiceSinkUI listeners added.
 */
public class IZmKbServiceAPI {
    /**
     * Final and never checked for zero, so an object built on a zero handle still passes it to
     * every native call.
     */
    private final long mNativeHandle;

    public IZmKbServiceAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** The voicemail crypto part of the service, or null when the engine has none. */
    public IZmKbVoicemailCryptoAPI getVoicemailCryptoAPI() {
        // Zero from the engine gives null. Each call wraps the handle in a new object, so two
        // calls return distinct wrappers even for the same handle.
        long handle = getVoicemailCryptoAPIImpl(mNativeHandle);
        return handle == 0 ? null : new IZmKbVoicemailCryptoAPI(handle);
    }

    /** Adds a listener. */
    public void addListener(IZmKbServiceSinkUI listener) {
        // The argument is the whole sink object, not an IZmKbServiceSinkUI.Listener. The sink then
        // passes parsed answers on to its own listeners.
        addListenerImpl(mNativeHandle, listener);
    }

    /** Removes a listener. */
    public void removeListener(IZmKbServiceSinkUI listener) {
        removeListenerImpl(mNativeHandle, listener);
    }

    /** Starts a verification request. */
    public void startRequest(String reqId, long serviceValidTime, List<String> verificationOptions, boolean isForReset) {
        // startRequest and queryRequest take the same four values, and setBackupKeyWithOptions
        // repeats the last three in the same order. Nothing is checked here, and the option list
        // goes to the native side as given.
        startRequestImpl(mNativeHandle, reqId, serviceValidTime, verificationOptions, isForReset);
    }

    /** Queries a verification request. */
    public void queryRequest(String reqId, long serviceValidTime, List<String> verificationOptions, boolean isForReset) {
        queryRequestImpl(mNativeHandle, reqId, serviceValidTime, verificationOptions, isForReset);
    }

    /** Confirms a request. */
    public void confirmRequest(String reqId) {
        confirmRequestImpl(mNativeHandle, reqId);
    }

    /** Rejects a request. */
    public void rejectRequest(String reqId) {
        rejectRequestImpl(mNativeHandle, reqId);
    }

    /** Cancels a request. */
    public void cancelRequest(String reqId) {
        cancelRequestImpl(mNativeHandle, reqId);
    }

    /** Processes a request. */
    public void processRequest(String reqId) {
        processRequestImpl(mNativeHandle, reqId);
    }

    /** Sets the backup key. */
    public void setBackupKey(String reqId, String backupKey) {
        setBackupKeyImpl(mNativeHandle, reqId, backupKey);
    }

    /** Sets the backup key with the request's verification options. */
    public void setBackupKeyWithOptions(String reqId, String backupKey, long serviceValidTime, List<String> verificationOptions, boolean isForReset) {
        setBackupKeyWithOptionsImpl(mNativeHandle, reqId, backupKey, serviceValidTime, verificationOptions, isForReset);
    }

    /** Generates a new backup key; the key and its device come back through OnGenerateBackupKeyEx. */
    public void generateBackupKey(String reqId) {
        generateBackupKeyImpl(mNativeHandle, reqId);
    }

    /**
     * Every native method takes the handle first. They are private, so all calls go through the
     * wrappers above, which supply mNativeHandle.
     */
    private native long getVoicemailCryptoAPIImpl(long handle);
    private native void generateBackupKeyImpl(long handle, String reqId);
    private native void addListenerImpl(long handle, IZmKbServiceSinkUI listener);
    private native void removeListenerImpl(long handle, IZmKbServiceSinkUI listener);
    private native void startRequestImpl(long handle, String reqId, long serviceValidTime, List<String> verificationOptions, boolean isForReset);
    private native void queryRequestImpl(long handle, String reqId, long serviceValidTime, List<String> verificationOptions, boolean isForReset);
    private native void confirmRequestImpl(long handle, String reqId);
    private native void rejectRequestImpl(long handle, String reqId);
    private native void cancelRequestImpl(long handle, String reqId);
    private native void processRequestImpl(long handle, String reqId);
    private native void setBackupKeyImpl(long handle, String reqId, String backupKey);
    private native void setBackupKeyWithOptionsImpl(long handle, String reqId, String backupKey, long serviceValidTime, List<String> verificationOptions, boolean isForReset);
}
