package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;
import java.util.List;
import us.zoom.proguard.SipCallMonitorEndpoints;

public class CmmSIPCallItem {
    private native boolean b0Impl(long nativeHandle);
    private native long gImpl(long nativeHandle);
    private native Object getAttestInfoImpl(long nativeHandle);
    private native String getCallIdImpl(long nativeHandle);
    private native String getPeerNumberImpl(long nativeHandle);
    private native int getConferenceCallCountImpl(long nativeHandle);
    private native String getConferenceCallIdAtImpl(long nativeHandle, int i);
    private native int getConferenceRoleImpl(long nativeHandle);
    private native SipCallMonitorEndpoints getMonitorEndpointsImpl(long nativeHandle);
    private native List<PhoneProtos.CmmSIPCallRemoteMemberProto> getRemoteMembersImpl(long nativeHandle);
    private native boolean isConferenceImpl(long nativeHandle);
    private native boolean isInConferenceImpl(long nativeHandle);
    private native String getTraceIdImpl(long nativeHandle);

    private long mNativeHandle;

    public CmmSIPCallItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean b0() {
        return b0Impl(mNativeHandle);
    }

    public long g() {
        return gImpl(mNativeHandle);
    }

    public Object getAttestInfo() {
        return getAttestInfoImpl(mNativeHandle);
    }

    public String getCallId() {
        return getCallIdImpl(mNativeHandle);
    }

    /** The number at the other end of the call. */
    public String getPeerNumber() {
        return getPeerNumberImpl(mNativeHandle);
    }

    public int getConferenceCallCount() {
        return getConferenceCallCountImpl(mNativeHandle);
    }

    public String getConferenceCallIdAt(int i) {
        return getConferenceCallIdAtImpl(mNativeHandle, i);
    }

    public int getConferenceRole() {
        return getConferenceRoleImpl(mNativeHandle);
    }

    public SipCallMonitorEndpoints getMonitorEndpoints() {
        return getMonitorEndpointsImpl(mNativeHandle);
    }

    public List<PhoneProtos.CmmSIPCallRemoteMemberProto> getRemoteMembers() {
        return getRemoteMembersImpl(mNativeHandle);
    }

    public boolean isConference() {
        return isConferenceImpl(mNativeHandle);
    }

    public boolean isInConference() {
        return isInConferenceImpl(mNativeHandle);
    }

    /** The trace id of the third-party command that this call answers. */
    public String getTraceId() {
        return getTraceIdImpl(mNativeHandle);
    }


    public int getCallCategory() { return 0; }
    public int getCallState() { return 0; }
    public int getCallType() { return 0; }
    public long getConnectTime() { return 0; }
    public int getDirection() { return 0; }
    public String getDisplayName() { return null; }
    public int getLineIndex() { return 0; }
    public String getLinkedCallId() { return null; }
    public String getPeerDisplayUri() { return null; }
    public String getPeerFormattedUri() { return null; }
    public String getPeerName() { return null; }
    public String getPeerUri() { return null; }
    public long getStartTime() { return 0; }
    public int getStatus() { return 0; }
    public boolean isDirectCall() { return false; }
    public boolean isVirtualCall() { return false; }

    /** A peer uri as shown: the number or user part, without the scheme and the domain. */
    public static String formatPeerUri(String peerUri) {
        if (peerUri == null) {
            return "";
        }
        String user = peerUri.replaceFirst("^(sip|sips|tel):", "");
        int at = user.indexOf('@');
        return at >= 0 ? user.substring(0, at) : user;
    }
}
