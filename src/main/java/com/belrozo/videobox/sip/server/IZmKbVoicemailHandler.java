/*
 * Keeps one shared handler whose listener list receives voicemail key-backup events. The engine
 * invokes the protected On... methods. Request results are forwarded as plain values. Device
 * approvals and can-decrypt answers arrive as bytes, are parsed once into PTAppProtos messages,
 * and the same parsed object goes to every listener in the order they were added.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.core.interfaces.IListener;

/**
 * The engine's callbacks for encrypted voicemail (registered with IZmKbVoicemailCryptoAPI): the
 * engine calls the On... methods, which hand each event to every listener added.
 */
public class IZmKbVoicemailHandler {
    public interface Listener extends IListener {
        void onRequestResult(String action, String eventUid, String rosterCallback, String rosterData,
                boolean handled, String handledExt);

        void onDeviceApproved(PTAppProtos.ZmKbDeviceApprovedInfoProto deviceApprovedInfo);

        void onCanDecrypt(String reqId, PTAppProtos.ZmKbCanDecryptResponseErrorOrResultProto errorOrResult);
    }

    public static class SimpleListener implements Listener {
        @Override
        public void onRequestResult(String action, String eventUid, String rosterCallback, String rosterData,
                boolean handled, String handledExt) { }

        @Override
        public void onDeviceApproved(PTAppProtos.ZmKbDeviceApprovedInfoProto deviceApprovedInfo) { }

        @Override
        public void onCanDecrypt(String reqId, PTAppProtos.ZmKbCanDecryptResponseErrorOrResultProto errorOrResult) { }
    }

    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final IZmKbVoicemailHandler instance = new IZmKbVoicemailHandler();

    /**
     * A copy-on-write list, so each dispatch loop iterates a snapshot. A listener may add or
     * remove listeners during a callback without a ConcurrentModificationException, and the change
     * takes effect from the next event.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static IZmKbVoicemailHandler getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        // Null is ignored and a listener already present is not added again, so each listener
        // receives each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that is absent, or null, changes nothing.
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    protected void OnRequestResult(String action, String eventUid, String rosterCallback, String rosterData,
            boolean handled, String handledExt) {
        for (Listener listener : listeners) {
            listener.onRequestResult(action, eventUid, rosterCallback, rosterData, handled, handledExt);
        }
    }

    protected void OnDeviceApproved(byte[] deviceApprovedInfo) {
        try {
            // Parsing happens before the loop, so bytes that fail to parse reach no listener. The
            // try also covers the loop, so an exception thrown by one listener stops delivery to
            // the listeners after it; OnCanDecrypt works the same way.
            PTAppProtos.ZmKbDeviceApprovedInfoProto info = PTAppProtos.ZmKbDeviceApprovedInfoProto.parseFrom(deviceApprovedInfo);
            for (Listener listener : listeners) {
                listener.onDeviceApproved(info);
            }
        } catch (Exception e) {
            // not a device-approved message: nothing to hand on
        }
    }

    protected void OnCanDecrypt(String reqId, byte[] errorOrResult) {
        try {
            PTAppProtos.ZmKbCanDecryptResponseErrorOrResultProto proto =
                    PTAppProtos.ZmKbCanDecryptResponseErrorOrResultProto.parseFrom(errorOrResult);
            for (Listener listener : listeners) {
                listener.onCanDecrypt(reqId, proto);
            }
        } catch (Exception e) {
            // not a can-decrypt answer: nothing to hand on
        }
    }
}
