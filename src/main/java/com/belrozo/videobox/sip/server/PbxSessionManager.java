/*
 * Shared entry point for PBX message sessions and contacts. Queries go to native methods with two
 * conversions: handles become IPBXMessageDataAPI, IPBXMessageSearchAPI or IPBXMessageSession
 * wrappers, with zero meaning null; byte arrays become protos, with null, empty or unparsable data
 * meaning null. Message events enter through the private ...Impl methods, which parse any web file
 * index and call every MessageEventListener kept in a Java list. A failed parse drops the event
 * before any listener sees it.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class PbxSessionManager {
    /**
     * The natives take no handle, so they act on the engine's single session state whichever
     * object calls them.
     */
    private native byte[] getContactImpl(String contactNumber);
    private native long getMessageDataAPIImpl();
    private native long getMessageSearchAPIImpl();
    private native long getSessionByIdImpl(String jid);
    private native byte[] getSessionProtoByIdImpl(String sessionId);
    private native boolean hasSessionImpl(String jid);
    private native boolean isSessionExistImpl(String session);
    private native boolean isSipContactNumberImpl(String contactNumber);
    private native void onSessionUpdatedImpl(String sessionId);
    private native void updateContactInfoImpl(String text, String text2, String text3);
    private native void updateSessionNameImpl(String sessionId, String sessionName);
    private native String updateSessionNotificationImpl(String sessionId, boolean enable);

    /**
     * Held in Java only. addListener and removeListener change this list without telling the
     * engine, and only the private event methods below read it.
     */
    private final ListenerList mMessageEventListenerList = new ListenerList();

    private static final PbxSessionManager instance = new PbxSessionManager();

    public static PbxSessionManager getInstance() {
        return instance;
    }

    public void addListener(IPBXMessageEventSinkUI.MessageEventListener listener) {
        mMessageEventListenerList.add(listener);
    }

    /**
     * Empty arrays are refused before parsing, because protobuf parses an empty array into an
     * all-default contact rather than null. Null, empty and unparsable data all give null, so a
     * caller cannot tell an absent contact from bad data.
     */
    public PhoneProtos.PBXMessageContact getContact(String contactNumber) {
        byte[] data = getContactImpl(contactNumber);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXMessageContact.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public IPBXMessageDataAPI getMessageDataAPI() {
        // Zero gives null. Otherwise a new wrapper is made on each call; getMessageSearchAPI and
        // getSessionById below follow the same rule.
        long handle = getMessageDataAPIImpl();
        return handle == 0 ? null : new IPBXMessageDataAPI(handle);
    }

    public IPBXMessageSearchAPI getMessageSearchAPI() {
        long handle = getMessageSearchAPIImpl();
        return handle == 0 ? null : new IPBXMessageSearchAPI(handle);
    }

    public IPBXMessageSession getSessionById(String jid) {
        long handle = getSessionByIdImpl(jid);
        return handle == 0 ? null : new IPBXMessageSession(handle);
    }

    /**
     * Follows the same null rules as getContact.
     */
    public PhoneProtos.PBXMessageSession getSessionProtoById(String sessionId) {
        byte[] data = getSessionProtoByIdImpl(sessionId);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXMessageSession.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasSession(String jid) {
        return hasSessionImpl(jid);
    }

    public boolean isSessionExist(String session) {
        return isSessionExistImpl(session);
    }

    public boolean isSipContactNumber(String contactNumber) {
        return isSipContactNumberImpl(contactNumber);
    }

    /**
     * Despite its name, this is an outgoing call into the engine and not an event handler. Events
     * arrive through the private ...Impl methods below.
     */
    public void onSessionUpdated(String sessionId) {
        onSessionUpdatedImpl(sessionId);
    }

    public void removeListener(IPBXMessageEventSinkUI.MessageEventListener listener) {
        mMessageEventListenerList.remove(listener);
    }

    public void updateContactInfo(String text, String text2, String text3) {
        updateContactInfoImpl(text, text2, text3);
    }

    public void updateSessionName(String sessionId, String sessionName) {
        updateSessionNameImpl(sessionId, sessionName);
    }

    /**
     * The engine's string is returned unchanged; this class does not interpret it.
     */
    public String updateSessionNotification(String sessionId, boolean enable) {
        return updateSessionNotificationImpl(sessionId, enable);
    }

    /**
     * The type, ids and result code reach listeners unchanged. There is no parsing, so unlike the
     * web file events, this one is never dropped.
     */
    private void onRequestDoneImpl(int type, String requestId, String sessionId, int result) {
        // getAll gives the listeners at this moment, and the null check skips dispatch when it
        // returns null. Each entry is cast because the list stores plain IListener. There is no
        // try around the loop, so a listener that throws stops it, and the exception leaves this
        // method.
        IListener[] listeners = mMessageEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPBXMessageEventSinkUI.MessageEventListener) listener).onRequestDone(type, requestId, sessionId, result);
            }
        }
    }

    /**
     * Every web file event parses its index first and returns if parsing fails, so a bad index
     * means no listener hears about the change.
     */
    private void onWebFileChangedImpl(byte[] webFileIndexData) {
        PhoneProtos.WebFileIndex webFileIndex;
        try {
            webFileIndex = PhoneProtos.WebFileIndex.parseFrom(webFileIndexData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mMessageEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPBXMessageEventSinkUI.MessageEventListener) listener).onWebFileChanged(webFileIndex);
            }
        }
    }

    private void onWebFileDownloadedImpl(byte[] webFileIndexData, int result) {
        PhoneProtos.WebFileIndex webFileIndex;
        try {
            webFileIndex = PhoneProtos.WebFileIndex.parseFrom(webFileIndexData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mMessageEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPBXMessageEventSinkUI.MessageEventListener) listener).onWebFileDownloaded(webFileIndex, result);
            }
        }
    }

    /**
     * The error code travels with the parsed index, but a parse failure still drops the event,
     * error code included.
     */
    private void onWebFileIndexImpl(byte[] fileIndexData, int errorCode) {
        PhoneProtos.WebFileIndex fileIndex;
        try {
            fileIndex = PhoneProtos.WebFileIndex.parseFrom(fileIndexData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mMessageEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPBXMessageEventSinkUI.MessageEventListener) listener).onWebFileIndex(fileIndex, errorCode);
            }
        }
    }

    /**
     * ratio, completeSize and bitPerSecond are passed on as received, with no scaling or range
     * check: a ratio of 50 reaches each listener as 50.
     */
    private void onWebFileProgressImpl(byte[] webFileIndexData, int ratio, int completeSize, int bitPerSecond) {
        PhoneProtos.WebFileIndex webFileIndex;
        try {
            webFileIndex = PhoneProtos.WebFileIndex.parseFrom(webFileIndexData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mMessageEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPBXMessageEventSinkUI.MessageEventListener) listener).onWebFileProgress(webFileIndex, ratio, completeSize, bitPerSecond);
            }
        }
    }

    private void onWebFileTimeoutImpl(byte[] webFileIndexData) {
        PhoneProtos.WebFileIndex webFileIndex;
        try {
            webFileIndex = PhoneProtos.WebFileIndex.parseFrom(webFileIndexData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mMessageEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPBXMessageEventSinkUI.MessageEventListener) listener).onWebFileTimeout(webFileIndex);
            }
        }
    }

    /**
     * Follows the same pattern as onWebFileDownloadedImpl: listeners get the parsed index plus the
     * engine's result code, or nothing if parsing fails.
     */
    private void onWebFileUploadedImpl(byte[] webFileIndexData, int result) {
        PhoneProtos.WebFileIndex webFileIndex;
        try {
            webFileIndex = PhoneProtos.WebFileIndex.parseFrom(webFileIndexData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mMessageEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IPBXMessageEventSinkUI.MessageEventListener) listener).onWebFileUploaded(webFileIndex, result);
            }
        }
    }
}
