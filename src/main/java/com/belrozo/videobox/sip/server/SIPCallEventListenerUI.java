package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.proguard.SipCallMonitorEndpoints;
import us.zoom.proguard.SipEntity;

public class SIPCallEventListenerUI {
    private final ListenerList mSimpleSIPCallEventListenerList = new ListenerList();

    private static final SIPCallEventListenerUI instance = new SIPCallEventListenerUI();

    public static SIPCallEventListenerUI getInstance() {
        return instance;
    }

    public void addListener(SimpleSIPCallEventListener listener) {
        mSimpleSIPCallEventListenerList.add(listener);
    }

    public void removeListener(SimpleSIPCallEventListener listener) {
        mSimpleSIPCallEventListenerList.remove(listener);
    }

    public interface CallEventListener {
    }

    public static class DefaultListener implements IListener {
        public void OnCallRemoteMonitorEvent(PhoneProtos.CmmSIPCallRemoteMonitorInfoProto cmmSIPCallRemoteMonitorInfoProto) { }
        public void OnMonitorCallItemResult(String callID, int result, int errorCode) { }
    }

    public interface ISIPCallEventListener extends IListener {
        void OnCallTerminate(String callId, int reason);
        void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> optionList);
        void OnPBXUserStatusChange(int status);
        void OnRequestDoneForQueryPBXUserInfo(boolean result);
        void OnRequestDoneForUpdatePBXFeatureOptions(boolean result, List<PhoneProtos.CmmPBXFeatureOptionBit> options);
        void OnUserSettingsUpdated();
    }

    public interface Listener extends IListener {
    }

    public static class SimpleCallEventListener {
        public void OnCallRemoteMergerEvent(String callID, int type, PhoneProtos.CmmSIPCallRemoteMemberProto remoteMember, int phoneResponse) { }
        public void OnCallTerminate(String callID, int reason) { }
        public void OnNewCallGenerate(String callID, int status) { }
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> options) { }
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean ret, List<PhoneProtos.CmmPBXFeatureOptionBit> options) { }
    }

    public static class SimpleListener {
        public void OnCallMonitorEndpointsEvent(String callId, int event, List<SipEntity> items, SipCallMonitorEndpoints endpoints) { }
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> permissions) { }
        public void OnRequestDoneForQueryPBXUserInfo(boolean success) { }
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean success, List<PhoneProtos.CmmPBXFeatureOptionBit> featureOptions) { }
    }

    public static class SimpleSIPCallEventListener implements ISIPCallEventListener {
        public void OnCallTerminate(String callId, int reason) { }
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> optionList) { }
        public void OnPBXUserStatusChange(int status) { }
        public void OnRequestDoneForQueryPBXUserInfo(boolean result) { }
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean result, List<PhoneProtos.CmmPBXFeatureOptionBit> options) { }
        public void OnUserSettingsUpdated() { }
    }
}
