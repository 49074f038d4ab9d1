/*
 * Turns key backup answers from proto bytes into typed protos and passes each to every registered
 * Listener. The single instance is made lazily under a lock and registers itself with
 * KbServiceHelper only when it is created, so that registration happens only through getInstance.
 * Listener has default no-op methods, so an implementer overrides only the answers it needs;
 * SimpleListener is a concrete no-op base.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.core.interfaces.IListener;
import us.zoom.proguard.KbServiceHelper;

/**
 * The engine's callbacks for the key backup service (registered with IZmKbServiceAPI when first
 * asked for): the engine calls the On... methods with each answer's proto bytes, which are handed
 * to every listener added.
 */
public class IZmKbServiceSinkUI {
    public interface Listener extends IListener {
        default void OnProvisionFirstDevice(String reqId, PTAppProtos.ZmProvisionFirstDeviceErrorOrResultProto proto) { }

        default void OnGetDevicesToReviewForBackupKey(String reqId,
                PTAppProtos.ZmDevicesToReviewForBackupKeyErrorOrResultProto proto) { }

        default void OnGetIdentityAndDevices(String reqId, PTAppProtos.ZmIdentityAndDevicesErrorOrResultProto proto) { }

        default void OnRevokeDevice(String reqId, PTAppProtos.ZmKbErrorOrSuccessProto proto) { }

        default void OnReviewIdentityAndDevices(String reqId,
                PTAppProtos.ZmReviewIdentityAndDevicesErrorOrResultProto proto) { }

        default void OnApproveFromBackupKey(String reqId, boolean success, PTAppProtos.ZmKbErrorDescProto proto) { }

        default void OnGenerateBackupKeyEx(String reqId, PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto proto) { }
    }

    public static class SimpleListener implements Listener {
    }

    /**
     * Set on the first getInstance call and never reset here.
     */
    private static IZmKbServiceSinkUI instance;

    /**
     * A copy-on-write list, so the On... loops walk a snapshot. A listener may add or remove
     * listeners while being called without breaking the loop; the change takes effect from the
     * next answer.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized IZmKbServiceSinkUI getInstance() {
        // The null check runs under the class lock, so concurrent first calls make one instance
        // and register it with KbServiceHelper once.
        if (instance == null) {
            instance = new IZmKbServiceSinkUI();
            KbServiceHelper.INSTANCE.addListener(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        // Null and an already present listener (by equals) are ignored, so adding twice still
        // gives one call per answer.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        // Removing a listener that is not in the list does nothing.
        listeners.remove(listener);
    }

    /**
     * The listener loop sits inside the same try as the parse, so an exception from any listener
     * is caught as well. Listeners after it miss that answer, and nothing is logged or rethrown.
     * If parsing fails, no listener is called at all; the handlers below follow the same pattern.
     */
    protected void OnProvisionFirstDevice(String reqId, byte[] proto) {
        try {
            PTAppProtos.ZmProvisionFirstDeviceErrorOrResultProto p =
                    PTAppProtos.ZmProvisionFirstDeviceErrorOrResultProto.parseFrom(proto);
            for (Listener listener : listeners) {
                listener.OnProvisionFirstDevice(reqId, p);
            }
        } catch (Exception e) {
            // not a provisioning answer: nothing to hand on
        }
    }

    protected void OnGetDevicesToReviewForBackupKey(String reqId, byte[] proto) {
        try {
            PTAppProtos.ZmDevicesToReviewForBackupKeyErrorOrResultProto p =
                    PTAppProtos.ZmDevicesToReviewForBackupKeyErrorOrResultProto.parseFrom(proto);
            for (Listener listener : listeners) {
                listener.OnGetDevicesToReviewForBackupKey(reqId, p);
            }
        } catch (Exception e) {
            // not a devices-to-review answer: nothing to hand on
        }
    }

    protected void OnGetIdentityAndDevices(String reqId, byte[] proto) {
        try {
            PTAppProtos.ZmIdentityAndDevicesErrorOrResultProto p =
                    PTAppProtos.ZmIdentityAndDevicesErrorOrResultProto.parseFrom(proto);
            for (Listener listener : listeners) {
                listener.OnGetIdentityAndDevices(reqId, p);
            }
        } catch (Exception e) {
            // not an identity answer: nothing to hand on
        }
    }

    protected void OnRevokeDevice(String reqId, byte[] proto) {
        try {
            PTAppProtos.ZmKbErrorOrSuccessProto p = PTAppProtos.ZmKbErrorOrSuccessProto.parseFrom(proto);
            for (Listener listener : listeners) {
                listener.OnRevokeDevice(reqId, p);
            }
        } catch (Exception e) {
            // not a revoke answer: nothing to hand on
        }
    }

    protected void OnReviewIdentityAndDevices(String reqId, byte[] proto) {
        try {
            PTAppProtos.ZmReviewIdentityAndDevicesErrorOrResultProto p =
                    PTAppProtos.ZmReviewIdentityAndDevicesErrorOrResultProto.parseFrom(proto);
            for (Listener listener : listeners) {
                listener.OnReviewIdentityAndDevices(reqId, p);
            }
        } catch (Exception e) {
            // not a review answer: nothing to hand on
        }
    }

    /**
     * A null errorDesc is not parsed, and the listeners still run with a null proto: success true
     * with null bytes gives each listener (reqId, true, null). Non-null bytes that fail to parse
     * drop the whole answer, success flag included.
     */
    protected void OnApproveFromBackupKey(String reqId, boolean success, byte[] errorDesc) {
        try {
            PTAppProtos.ZmKbErrorDescProto p =
                    errorDesc == null ? null : PTAppProtos.ZmKbErrorDescProto.parseFrom(errorDesc);
            for (Listener listener : listeners) {
                listener.OnApproveFromBackupKey(reqId, success, p);
            }
        } catch (Exception e) {
            // not an error description: nothing to hand on
        }
    }

    /**
     * As in the other handlers, one failed parse or one throwing listener ends delivery of this
     * generated key.
     */
    protected void OnGenerateBackupKeyEx(String reqId, byte[] proto) {
        try {
            PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto p =
                    PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto.parseFrom(proto);
            for (Listener listener : listeners) {
                listener.OnGenerateBackupKeyEx(reqId, p);
            }
        } catch (Exception e) {
            // not a generated key: nothing to hand on
        }
    }
}
