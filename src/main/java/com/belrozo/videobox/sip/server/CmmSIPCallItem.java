/*
 * Wraps one call held by the native engine. The object keeps only the handle it was built with,
 * and every getter passes that handle to a native method, so each read asks the engine for the
 * call's current state instead of using a stored copy. The static formatPeerUri is the only Java
 * logic: it turns a peer uri into the short form shown to the user.
 */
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
    private native int getCallCategoryImpl(long nativeHandle);
    private native int getCallStateImpl(long nativeHandle);
    private native int getCallTypeImpl(long nativeHandle);
    private native long getConnectTimeImpl(long nativeHandle);
    private native int getDirectionImpl(long nativeHandle);
    private native String getDisplayNameImpl(long nativeHandle);
    private native int getLineIndexImpl(long nativeHandle);
    private native String getLinkedCallIdImpl(long nativeHandle);
    private native String getPeerDisplayUriImpl(long nativeHandle);
    private native String getPeerFormattedUriImpl(long nativeHandle);
    private native String getPeerNameImpl(long nativeHandle);
    private native String getPeerUriImpl(long nativeHandle);
    private native long getStartTimeImpl(long nativeHandle);
    private native int getStatusImpl(long nativeHandle);
    private native boolean isDirectCallImpl(long nativeHandle);
    private native boolean isVirtualCallImpl(long nativeHandle);

    /**
     * The engine's handle for this call. It is set once in the constructor and passed unchanged to
     * every native method. No getter checks it, so a wrapper built on zero still hands zero to the
     * native side.
     */
    private long mNativeHandle;

    /**
     * Accepts any value, including zero. CmmSIPCallManager's getCallItem and getCurrentCallItem
     * build it only after ruling out zero. The class does not override equals, so two wrappers
     * made for the same call are different objects; compare calls by getCallId instead.
     */
    public CmmSIPCallItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * The answer comes only from the native b0 method; nothing in Java derives it from
     * getCallState or getStatus.
     */
    public boolean isConnected() {
        return b0Impl(mNativeHandle);
    }

    /**
     * Read as a raw long from the native g method. CmmSIPLineCallItem has its own getCallOptions
     * on a separate native method.
     */
    public long getCallOptions() {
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

    /**
     * The index goes to the engine as is, with no range check against getConferenceCallCount here.
     * The count and each id are separate live reads.
     */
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


    /**
     * These one-line getters follow the same pattern: each forwards the handle to its native twin
     * and returns the result unchanged, with no caching. Two reads of getCallState can therefore
     * differ if the call moves on in between.
     */
    public int getCallCategory() { return getCallCategoryImpl(mNativeHandle); }
    public int getCallState() { return getCallStateImpl(mNativeHandle); }
    public int getCallType() { return getCallTypeImpl(mNativeHandle); }
    public long getConnectTime() { return getConnectTimeImpl(mNativeHandle); }
    public int getDirection() { return getDirectionImpl(mNativeHandle); }
    public String getDisplayName() { return getDisplayNameImpl(mNativeHandle); }
    public int getLineIndex() { return getLineIndexImpl(mNativeHandle); }
    public String getLinkedCallId() { return getLinkedCallIdImpl(mNativeHandle); }
    public String getPeerDisplayUri() { return getPeerDisplayUriImpl(mNativeHandle); }
    public String getPeerFormattedUri() { return getPeerFormattedUriImpl(mNativeHandle); }
    public String getPeerName() { return getPeerNameImpl(mNativeHandle); }
    public String getPeerUri() { return getPeerUriImpl(mNativeHandle); }
    public long getStartTime() { return getStartTimeImpl(mNativeHandle); }
    public int getStatus() { return getStatusImpl(mNativeHandle); }
    public boolean isDirectCall() { return isDirectCallImpl(mNativeHandle); }
    public boolean isVirtualCall() { return isVirtualCallImpl(mNativeHandle); }

    /** A peer uri as shown: the number or user part, without the scheme and the domain. */
    public static String formatPeerUri(String peerUri) {
        // A null uri gives an empty string rather than null, so callers can show the result
        // directly.
        if (peerUri == null) {
            return "";
        }
        // Only a lower-case sip:, sips: or tel: at the very start is removed. sips: still matches
        // because the regex backtracks from sip to sips when the next character is not a colon, so
        // "sips:2002@pbx" becomes "2002@pbx" here.
        String user = peerUri.replaceFirst("^(sip|sips|tel):", "");
        // Everything from the first @ onward is dropped, so "sip:1001@pbx" gives "1001". A uri
        // with no @, such as "tel:1001", keeps all that is left after the scheme, "1001".
        int at = user.indexOf('@');
        return at >= 0 ? user.substring(0, at) : user;
    }
}
