/*
 * Fans call events out to every registered ISIPCallEventListener through one shared instance.
 * Callers register and unregister with addListener and removeListener. Each private ...Impl method
 * takes a snapshot of the list with getAll(), turns any serialized protobuf argument into its
 * message, and calls the matching interface method on each listener in list order. An event whose
 * payload fails to parse is dropped, except the encryption result, which is delivered as null.
 * SimpleSIPCallEventListener supplies empty bodies, so a listener overrides only the events it
 * needs.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.proguard.SipE2EEResult;
import us.zoom.proguard.SipCallMonitorEndpoints;
import us.zoom.proguard.SipEntity;

public class SIPCallEventListenerUI {
    /**
     * Every Impl method reads this list. Only ISIPCallEventListener objects enter it through
     * addListener, which is what lets each dispatch loop cast its entries to that type.
     */
    private final ListenerList mSIPCallEventListenerList = new ListenerList();

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final SIPCallEventListenerUI instance = new SIPCallEventListenerUI();

    public static SIPCallEventListenerUI getInstance() {
        return instance;
    }

    public void addListener(ISIPCallEventListener listener) {
        // A listener receives every event dispatched below from now until removeListener is called
        // with the same object.
        mSIPCallEventListenerList.add(listener);
    }

    public void removeListener(ISIPCallEventListener listener) {
        mSIPCallEventListenerList.remove(listener);
    }

    /**
     * The entity list and endpoints object are passed on as the same references. Every listener
     * sees the same instances, so a change made by one listener is visible to the listeners after
     * it.
     */
    private void OnCallMonitorEndpointsEventImpl(String callId, int event, List<SipEntity> items, SipCallMonitorEndpoints endpoints) {
        // The null check means that when getAll() gives no array, no listener is called and no
        // exception is thrown; the same guard appears in every Impl method.
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnCallMonitorEndpointsEvent(callId, event, items, endpoints);
            }
        }
    }

    private void OnCallRemoteMergerEventImpl(String callID, int type, byte[] remoteMemberData, int phoneResponse) {
        PhoneProtos.CmmSIPCallRemoteMemberProto remoteMember;
        try {
            // Any exception from parsing, whether from malformed or missing bytes, returns before
            // the loop, so no listener hears of this merge event at all.
            remoteMember = PhoneProtos.CmmSIPCallRemoteMemberProto.parseFrom(remoteMemberData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnCallRemoteMergerEvent(callID, type, remoteMember, phoneResponse);
            }
        }
    }

    private void OnCallRemoteMonitorEventImpl(byte[] cmmSIPCallRemoteMonitorInfoProtoData) {
        PhoneProtos.CmmSIPCallRemoteMonitorInfoProto cmmSIPCallRemoteMonitorInfoProto;
        try {
            // As with the merger event, a payload that fails to parse drops the whole event, and
            // listeners never see it.
            cmmSIPCallRemoteMonitorInfoProto = PhoneProtos.CmmSIPCallRemoteMonitorInfoProto.parseFrom(cmmSIPCallRemoteMonitorInfoProtoData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnCallRemoteMonitorEvent(cmmSIPCallRemoteMonitorInfoProto);
            }
        }
    }

    /**
     * Plain values need no parsing, so this event and the other unparsed ones below reach every
     * registered listener unconditionally.
     */
    private void OnCallTerminateImpl(String callID, int reason) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnCallTerminate(callID, reason);
            }
        }
    }

    private void OnMonitorCallItemResultImpl(String callID, int result, int errorCode) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnMonitorCallItemResult(callID, result, errorCode);
            }
        }
    }

    private void OnNewCallGenerateImpl(String callID, int status) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnNewCallGenerate(callID, status);
            }
        }
    }

    /**
     * The options list is handed to each listener as it is. Listeners share it and see the same
     * list object.
     */
    private void OnPBXFeatureOptionsChangedImpl(List<PhoneProtos.CmmPBXFeatureOptionBit> options) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnPBXFeatureOptionsChanged(options);
            }
        }
    }

    private void OnPBXUserStatusChangeImpl(int status) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnPBXUserStatusChange(status);
            }
        }
    }

    private void OnRequestDoneForQueryPBXUserInfoImpl(boolean success) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnRequestDoneForQueryPBXUserInfo(success);
            }
        }
    }

    private void OnRequestDoneForUpdatePBXFeatureOptionsImpl(boolean ret, List<PhoneProtos.CmmPBXFeatureOptionBit> options) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnRequestDoneForUpdatePBXFeatureOptions(ret, options);
            }
        }
    }

    /**
     * For a listener that does not override this method, the call lands in the interface's empty
     * default.
     */
    private void NotifyAutoE2EEStartImpl(String callId) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).NotifyAutoE2EEStart(callId);
            }
        }
    }

    private void OnE2EECallStartedResultImpl(String callId, byte[] result) {
        SipE2EEResult e2eeResult;
        try {
            // Parsing and wrapping share one try block, so a failure in either gives null. Unlike
            // the merger and monitor events, the event is still delivered, and listeners must
            // handle the null result.
            e2eeResult = new SipE2EEResult(PhoneProtos.CmmSIPCallE2EEResultProto.parseFrom(result));
        } catch (Exception e) {
            e2eeResult = null;
        }
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnE2EECallStartedResult(callId, e2eeResult);
            }
        }
    }

    private void NotifyCallQualityFeedbackImpl(String callId) {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).NotifyCallQualityFeedback(callId);
            }
        }
    }

    /**
     * Carries no data; each listener must read the updated settings itself.
     */
    private void OnUserSettingsUpdatedImpl() {
        IListener[] listeners = mSIPCallEventListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISIPCallEventListener) listener).OnUserSettingsUpdated();
            }
        }
    }
    /**
     * Implementers must provide the first eleven methods. The last three have empty defaults, so
     * implementations that ignore those events compile without them.
     */
    public interface ISIPCallEventListener extends IListener {
        void OnCallMonitorEndpointsEvent(String callId, int event, List<SipEntity> items, SipCallMonitorEndpoints endpoints);
        void OnCallRemoteMergerEvent(String callID, int type, PhoneProtos.CmmSIPCallRemoteMemberProto remoteMember, int phoneResponse);
        void OnCallRemoteMonitorEvent(PhoneProtos.CmmSIPCallRemoteMonitorInfoProto cmmSIPCallRemoteMonitorInfoProto);
        void OnCallTerminate(String callID, int reason);
        void OnMonitorCallItemResult(String callID, int result, int errorCode);
        void OnNewCallGenerate(String callID, int status);
        void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> options);
        void OnPBXUserStatusChange(int status);
        void OnRequestDoneForQueryPBXUserInfo(boolean success);
        void OnRequestDoneForUpdatePBXFeatureOptions(boolean ret, List<PhoneProtos.CmmPBXFeatureOptionBit> options);
        void OnUserSettingsUpdated();
        /** The engine asks for the user's rating of the call that just ended. */
        default void NotifyCallQualityFeedback(String callId) { }
        /** End-to-end encryption started by itself on a call. */
        default void NotifyAutoE2EEStart(String callId) { }
        /** The result of starting end-to-end encryption on a call; null when unreadable. */
        default void OnE2EECallStartedResult(String callId, SipE2EEResult result) { }
    }

    /**
     * Empty bodies for every abstract method. Together with the interface defaults, a subclass can
     * override a single event; an instance that overrides nothing still receives events and
     * ignores them all.
     */
    public static class SimpleSIPCallEventListener implements ISIPCallEventListener {
        public void OnCallMonitorEndpointsEvent(String callId, int event, List<SipEntity> items, SipCallMonitorEndpoints endpoints) { }
        public void OnCallRemoteMergerEvent(String callID, int type, PhoneProtos.CmmSIPCallRemoteMemberProto remoteMember, int phoneResponse) { }
        public void OnCallRemoteMonitorEvent(PhoneProtos.CmmSIPCallRemoteMonitorInfoProto cmmSIPCallRemoteMonitorInfoProto) { }
        public void OnCallTerminate(String callID, int reason) { }
        public void OnMonitorCallItemResult(String callID, int result, int errorCode) { }
        public void OnNewCallGenerate(String callID, int status) { }
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> options) { }
        public void OnPBXUserStatusChange(int status) { }
        public void OnRequestDoneForQueryPBXUserInfo(boolean success) { }
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean ret, List<PhoneProtos.CmmPBXFeatureOptionBit> options) { }
        public void OnUserSettingsUpdated() { }
    }
}
