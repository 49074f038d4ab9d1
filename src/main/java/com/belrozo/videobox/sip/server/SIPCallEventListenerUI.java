package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.proguard.SipCallMonitorEndpoints;
import us.zoom.proguard.SipEntity;

public class SIPCallEventListenerUI {
    private final ListenerList mSIPCallEventListenerList = new ListenerList();

    private static final SIPCallEventListenerUI instance = new SIPCallEventListenerUI();

    public static SIPCallEventListenerUI getInstance() {
        return instance;
    }

    public void addListener(ISIPCallEventListener listener) {
        mSIPCallEventListenerList.add(listener);
    }

    public void removeListener(ISIPCallEventListener listener) {
        mSIPCallEventListenerList.remove(listener);
    }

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
    }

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
