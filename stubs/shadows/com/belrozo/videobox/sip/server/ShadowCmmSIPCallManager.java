/*
 * Part of the meeting engine's stand-in: the phone (SIP/PBX) service. It keeps plain state: whether
 * the phone service is on for this user (a test puts that in), the calls dialled, by id, and the
 * call history records that a test puts in. A call dialled is kept and answered, as the engine does,
 * through SIPCallEventListenerUI's new-call event. Registered in src/test/resources/robolectric.properties.
 */
package com.belrozo.videobox.sip.server;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CmmSIPCallManager.class)
public class ShadowCmmSIPCallManager {
    /** The engine's status of a call just dialled. */
    static final int CALL_STATUS_DIALING = 1;
    /** Whether the phone service is on for this user. */
    public static boolean sipAvailable;
    /** The calls dialled, by call id: the number dialled. */
    public static final Map<String, String> CALLS = new LinkedHashMap<>();
    /** The call history records, newest first. */
    public static final List<CmmSIPCallHistoryItemBean> HISTORY = new ArrayList<>();

    @Resetter
    public static void reset() {
        sipAvailable = false;
        CALLS.clear();
        HISTORY.clear();
    }

    /** The id of the call whose handle (its place among the calls, from 1) the engine handed out, or null. */
    static String idOf(long handle) {
        return handle < 1 || handle > CALLS.size() ? null : new ArrayList<>(CALLS.keySet()).get((int) handle - 1);
    }

    @Implementation
    protected boolean isSipAvailableImpl() {
        return sipAvailable;
    }

    /** The phone service that the stand-in offers is the PBX's. */
    @Implementation
    protected boolean isPBXActiveImpl() {
        return sipAvailable;
    }

    @Implementation
    protected boolean hasCallsImpl() {
        return !CALLS.isEmpty();
    }

    @Implementation
    protected void callPeerImpl(String phoneNumber, String contactName) {
        String callId = "call-" + (CALLS.size() + 1);
        CALLS.put(callId, phoneNumber);
        new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(SIPCallEventListenerUI.getInstance(),
                "OnNewCallGenerateImpl", ClassParameter.from(String.class, callId),
                ClassParameter.from(int.class, CALL_STATUS_DIALING)));
    }

    @Implementation
    protected long getCallItemImpl(String callId) {
        return new ArrayList<>(CALLS.keySet()).indexOf(callId) + 1;
    }

    @Implementation
    protected void hangupCallImpl(String callId) {
        CALLS.remove(callId);
    }

    @Implementation
    protected List<CmmSIPCallHistoryItemBean> getCallHistoryImpl() {
        return new ArrayList<>(HISTORY);
    }
}
