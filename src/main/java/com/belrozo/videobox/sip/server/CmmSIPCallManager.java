/*
 * Gives the app one shared entry point to the engine's calling features: calls, lines, PBX and
 * role flags, meeting invites, VIP groups and call history. Most methods forward straight to a
 * native method of the same name. The Java side adds three things: it wraps native handles into
 * CmmSIPCallItem or ISIPCallConfigration objects, with zero meaning null; it parses proto byte
 * arrays, with any failure meaning null; and it routes call event listeners to
 * SIPCallEventListenerUI while network listeners go to the engine. The toast helpers are plain
 * Java and never reach the engine.
 */
package com.belrozo.videobox.sip.server;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import androidx.fragment.app.FragmentActivity;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import java.util.List;
import us.zoom.libtools.receiver.NetworkStatusReceiver;
import us.zoom.proguard.ZMToast;

public class CmmSIPCallManager {
    /**
     * The native methods take no handle, so every call, on whatever object it is made, reaches the
     * engine's one calling state.
     */
    private native boolean R0Impl();
    private native void addNetworkStatusListenerImpl(NetworkStatusReceiver.NoOpStatusListener networkStatusListener);
    private native void callPeerImpl(String phoneNumber, String contactName);
    private native boolean canStartCallImpl(Context context);
    private native void dialNumberImpl(String phoneNumber);
    private native void endActiveCallsImpl();
    private native List<ZoomBuddyGroup> getAddableVipGroupsImpl(ZmBuddyMetaInfo zmBuddyMetaInfo);
    private native long getCallConfigurationImpl();
    private native List<CmmSIPCallHistoryItemBean> getCallHistoryImpl();
    private native long getCallItemImpl(String callId);
    private native byte[] getCloudPBXInfoImpl();
    private native byte[] getEmergencyAddressImpl();
    private native int getCountryCodeImpl();
    private native String getCurrentCallIdImpl();
    private native long getCurrentCallItemImpl();
    private native String getPhoneNumberImpl(FragmentActivity fragmentActivity);
    private native List<ZoomBuddyGroup> getRemovableVipGroupsImpl(ZmBuddyMetaInfo zmBuddyMetaInfo);
    private native void hangupCallImpl(String callId);
    private native void hangupCallWithReasonImpl(String callId, int value);
    private native boolean hasActiveCallImpl();
    private native boolean hasCallsImpl();
    private native boolean hasMultipleCallsImpl();
    private native boolean hasSipCallsImpl();
    private native boolean inviteToMeetingImpl(long meetingNumber, String password);
    private native boolean inviteToMeetingByPersonalNameImpl(String personalId, String password);
    private native boolean isAssistantRoleImpl();
    private native boolean isBossRoleImpl();
    private native boolean isCallAvailableImpl(Context context);
    private native boolean isCallBlockedImpl();
    private native boolean isCallBlockedImpl(FragmentActivity fragmentActivity, String phoneNumber);
    private native boolean isCallDisabledImpl();
    private native boolean isCallThroughSipEnabledImpl();
    private native boolean isCallingRestrictedImpl();
    private native boolean isCloudPBXEnabledImpl();
    private native boolean isInMeetingImpl();
    private native boolean isInRestrictedModeImpl();
    private native boolean isMessagingDisabledImpl();
    private native boolean isNativeCallPreferredImpl();
    private native boolean isPBXActiveImpl();
    private native boolean isPbxServiceDisabledImpl();
    private native boolean isPmiInviteSupportedImpl();
    private native boolean isSipAvailableImpl();
    private native boolean isSipCallEnabledImpl();
    private native boolean isSipPhoneEnabledImpl();
    private native boolean isSmsFeatureDisabledImpl();
    private native boolean isVipContactEnabledImpl();
    private native boolean isVipContactSupportedImpl();
    private native void makeCallImpl(String phoneNumber, String displayName);
    private native void refreshSipUserInfoImpl(long id);
    private native void removeNetworkStatusListenerImpl(NetworkStatusReceiver.NoOpStatusListener networkStatusListener);
    private native boolean s1Impl();
    private native void showTipImpl(String text, int value, boolean enable, AnimatedVectorDrawable drawable);
    private native boolean switchToCarrierImpl(String callId, String number);
    private native void submitCallQualityFeedbackImpl(String callId, int rating, String comment);

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final CmmSIPCallManager instance = new CmmSIPCallManager();

    public static CmmSIPCallManager getInstance() {
        return instance;
    }

    /**
     * Reads the native R0 flag. isOnly3rdPbx reads a separate s1 flag, so the two are independent
     * answers and neither is derived from the other here.
     */
    public boolean isPbx() {
        return R0Impl();
    }

    /**
     * Unlike network status listeners, call event listeners go to the SIPCallEventListenerUI
     * singleton and not to the engine. Adding and removing through this class and through that
     * singleton therefore change the same list.
     */
    public void addListener(SIPCallEventListenerUI.ISIPCallEventListener listener) {
        SIPCallEventListenerUI.getInstance().addListener(listener);
    }

    /**
     * Network status listeners are handed to the engine. removeNetworkStatusListener also goes to
     * the engine to undo this.
     */
    public void addNetworkStatusListener(NetworkStatusReceiver.NoOpStatusListener networkStatusListener) {
        addNetworkStatusListenerImpl(networkStatusListener);
    }

    public void callPeer(String phoneNumber, String contactName) {
        callPeerImpl(phoneNumber, contactName);
    }

    public boolean canStartCall(Context context) {
        return canStartCallImpl(context);
    }

    public void dialNumber(String phoneNumber) {
        dialNumberImpl(phoneNumber);
    }

    public void endActiveCalls() {
        endActiveCallsImpl();
    }

    public List<ZoomBuddyGroup> getAddableVipGroups(ZmBuddyMetaInfo zmBuddyMetaInfo) {
        return getAddableVipGroupsImpl(zmBuddyMetaInfo);
    }

    /**
     * A zero handle from the engine gives null. Any other handle gets a new wrapper on each call,
     * so two calls never return the same object.
     */
    public ISIPCallConfigration getCallConfiguration() {
        long handle = getCallConfigurationImpl();
        return handle == 0 ? null : new ISIPCallConfigration(handle);
    }

    /** The call history records, newest first. */
    public List<CmmSIPCallHistoryItemBean> getCallHistory() {
        return getCallHistoryImpl();
    }

    /**
     * Follows the same zero-means-null rule as getCallConfiguration, so callers must check for
     * null before use. Each lookup builds a new CmmSIPCallItem, and since that class does not
     * override equals, two lookups of one call are not equal.
     */
    public CmmSIPCallItem getCallItem(String callId) {
        long handle = getCallItemImpl(callId);
        return handle == 0 ? null : new CmmSIPCallItem(handle);
    }

    public PhoneProtos.CloudPBX getCloudPBXInfo() {
        // Null and empty arrays are turned away before parsing, because protobuf parses an empty
        // array into an all-default message instead of null. With the catch below, callers get
        // null for missing and for unparsable data alike and cannot tell the two apart.
        byte[] data = getCloudPBXInfoImpl();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.CloudPBX.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** The emergency (E911) address on file for this line, or null when there is none. */
    public PhoneProtos.CmmSIPEmergencyAddrProto getEmergencyAddress() {
        // Uses the same rule as getCloudPBXInfo: null, empty or unparsable bytes all come back as
        // null.
        byte[] data = getEmergencyAddressImpl();
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.CmmSIPEmergencyAddrProto.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCountryCode() {
        return getCountryCodeImpl();
    }

    public String getCurrentCallId() {
        return getCurrentCallIdImpl();
    }

    public CmmSIPCallItem getCurrentCallItem() {
        // Zero gives null. getCurrentCallId reads the engine separately, so the id and this item
        // come from two native reads.
        long handle = getCurrentCallItemImpl();
        return handle == 0 ? null : new CmmSIPCallItem(handle);
    }

    public String getPhoneNumber(FragmentActivity fragmentActivity) {
        return getPhoneNumberImpl(fragmentActivity);
    }

    public List<ZoomBuddyGroup> getRemovableVipGroups(ZmBuddyMetaInfo zmBuddyMetaInfo) {
        return getRemovableVipGroupsImpl(zmBuddyMetaInfo);
    }

    public void hangupCall(String callId) {
        hangupCallImpl(callId);
    }

    /**
     * The reason code is passed through unchecked; this class defines no values for it.
     */
    public void hangupCallWithReason(String callId, int value) {
        hangupCallWithReasonImpl(callId, value);
    }

    public boolean hasActiveCall() {
        return hasActiveCallImpl();
    }

    public boolean hasCalls() {
        return hasCallsImpl();
    }

    public boolean hasMultipleCalls() {
        return hasMultipleCallsImpl();
    }

    public boolean hasSipCalls() {
        return hasSipCallsImpl();
    }

    /**
     * Both invite methods return the engine's boolean directly, with no retry or check here. This
     * one takes a numeric meeting number; the next takes a personal id string.
     */
    public boolean inviteToMeeting(long meetingNumber, String password) {
        return inviteToMeetingImpl(meetingNumber, password);
    }

    public boolean inviteToMeetingByPersonalName(String personalId, String password) {
        return inviteToMeetingByPersonalNameImpl(personalId, password);
    }

    public boolean isAssistantRole() {
        return isAssistantRoleImpl();
    }

    public boolean isBossRole() {
        return isBossRoleImpl();
    }

    public boolean isCallAvailable(Context context) {
        return isCallAvailableImpl(context);
    }

    /**
     * The two overloads use different native methods and neither calls the other. The no-argument
     * form asks the engine with no number; the other passes the activity and the number.
     */
    public boolean isCallBlocked() {
        return isCallBlockedImpl();
    }

    public boolean isCallBlocked(FragmentActivity fragmentActivity, String phoneNumber) {
        return isCallBlockedImpl(fragmentActivity, phoneNumber);
    }

    public boolean isCallDisabled() {
        return isCallDisabledImpl();
    }

    public boolean isCallThroughSipEnabled() {
        return isCallThroughSipEnabledImpl();
    }

    public boolean isCallingRestricted() {
        return isCallingRestrictedImpl();
    }

    public boolean isCloudPBXEnabled() {
        return isCloudPBXEnabledImpl();
    }

    public boolean isInMeeting() {
        return isInMeetingImpl();
    }

    public boolean isInRestrictedMode() {
        return isInRestrictedModeImpl();
    }

    public boolean isMessagingDisabled() {
        return isMessagingDisabledImpl();
    }

    public boolean isNativeCallPreferred() {
        return isNativeCallPreferredImpl();
    }

    public boolean isPBXActive() {
        return isPBXActiveImpl();
    }

    public boolean isPbxServiceDisabled() {
        return isPbxServiceDisabledImpl();
    }

    public boolean isPmiInviteSupported() {
        return isPmiInviteSupportedImpl();
    }

    public boolean isSipAvailable() {
        return isSipAvailableImpl();
    }

    public boolean isSipCallEnabled() {
        return isSipCallEnabledImpl();
    }

    public boolean isSipPhoneEnabled() {
        return isSipPhoneEnabledImpl();
    }

    public boolean isSmsFeatureDisabled() {
        return isSmsFeatureDisabledImpl();
    }

    public boolean isVipContactEnabled() {
        return isVipContactEnabledImpl();
    }

    public boolean isVipContactSupported() {
        return isVipContactSupportedImpl();
    }


    public void makeCall(String phoneNumber, String displayName) {
        makeCallImpl(phoneNumber, displayName);
    }

    public void refreshSipUserInfo(long id) {
        refreshSipUserInfoImpl(id);
    }

    public void removeListener(SIPCallEventListenerUI.ISIPCallEventListener listener) {
        SIPCallEventListenerUI.getInstance().removeListener(listener);
    }

    public void removeNetworkStatusListener(NetworkStatusReceiver.NoOpStatusListener networkStatusListener) {
        removeNetworkStatusListenerImpl(networkStatusListener);
    }

    /**
     * The answer is the native s1 flag, read fresh on each call.
     */
    public boolean isOnly3rdPbx() {
        return s1Impl();
    }

    /**
     * showErrorMessage and showSuccessMessage make the same plain ZMToast call, so errors and
     * successes look alike on screen. Only showTip goes to the engine.
     */
    public void showErrorMessage(String msg) {
        ZMToast.showToast(msg);
    }

    public void showSuccessMessage(String sucSentText) {
        ZMToast.showToast(sucSentText);
    }

    public void showTip(String text, int value, boolean enable, AnimatedVectorDrawable drawable) {
        showTipImpl(text, value, enable, drawable);
    }

    /**
     * value is handed to ZMToast unchanged; this class gives it no meaning.
     */
    public void showToast(String text, int value) {
        ZMToast.showToast(text, value);
    }

    /**
     * Returns the engine's boolean; callId and number are passed through without checks.
     */
    public boolean switchToCarrier(String callId, String number) {
        return switchToCarrierImpl(callId, number);
    }

    /** The user's rating of a call (1 great, 2 had issues) and what they wrote about it. */
    public void submitCallQualityFeedback(String callId, int rating, String comment) {
        submitCallQualityFeedbackImpl(callId, rating, comment);
    }
}
