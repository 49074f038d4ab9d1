/*
 * Bridges call control between the app and the engine. It reads and updates the list of apps
 * allowed to control calls, reads the caller number and display value, and saves a control
 * setting. It also reports responses to third-party commands and conference status back to the
 * engine. Each report method converts its bean to a proto through PbxProtoMappersKt and sends the
 * serialized bytes; reads and updates pass objects through unchanged.
 */
package com.belrozo.videobox.sip.server;

import java.util.List;

import us.zoom.proguard.CmmPbxBlindTransferResponseProtoBean;
import us.zoom.proguard.CmmPbxStartConferenceResponseProtoBean;
import us.zoom.proguard.PbxConferenceNotification;
import us.zoom.proguard.PbxDirectCallResponse;
import us.zoom.proguard.PbxProtoMappersKt;
import us.zoom.proguard.WarmTransferStartResponse;

public class ISIPCallControlAPI {
    private native List<CallControlItem> getCallControlItemsImpl(long nativeHandle);
    private native String getCallerNumberImpl(long nativeHandle);
    private native String getDisplayValueImpl(long nativeHandle);
    private native void updateCallControlItemsImpl(long nativeHandle, List<CallControlItem> items);
    private native void saveCallControlSettingImpl(long nativeHandle, String text, String text2, int value, boolean enable, String text3);
    private native void reportLeaveConferenceResponseImpl(long nativeHandle, byte[] response);
    private native void reportStartWarmTransferResponseImpl(long nativeHandle, byte[] response);
    private native void reportCompleteWarmTransferResponseImpl(long nativeHandle, byte[] response);
    private native void reportCancelWarmTransferResponseImpl(long nativeHandle, byte[] response);
    private native void reportBlindTransferResponseImpl(long nativeHandle, byte[] response);
    private native void reportStartConferenceResponseImpl(long nativeHandle, byte[] response);
    private native void reportConferenceCallStatusImpl(long nativeHandle, byte[] notification);

    /**
     * The engine handle, set once in the constructor and passed to every native call.
     */
    private long mNativeHandle;

    public ISIPCallControlAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * No null check is made, so callers get whatever list the native side returns.
     */
    public List<CallControlItem> getCallControlItems() {
        return getCallControlItemsImpl(mNativeHandle);
    }

    public String getCallerNumber() {
        return getCallerNumberImpl(mNativeHandle);
    }

    public String getDisplayValue() {
        return getDisplayValueImpl(mNativeHandle);
    }

    /**
     * Forwards the five values in the same order. Their meaning is defined by the engine, so the
     * argument order must match the native signature.
     */
    public void saveCallControlSetting(String text, String text2, int value, boolean enable, String text3) {
        saveCallControlSettingImpl(mNativeHandle, text, text2, value, enable, text3);
    }

    /**
     * Items edited with setDuration are handed back to the engine through this call.
     */
    public void updateCallControlItems(List<CallControlItem> items) {
        updateCallControlItemsImpl(mNativeHandle, items);
    }

    // Responses to a third-party app's call commands, handed to the engine as their protos.
    public void reportLeaveConferenceResponse(PbxDirectCallResponse response) {
        // Leave conference, complete warm transfer and cancel warm transfer all use the same
        // direct-call base proto mapping; only the native entry point differs.
        reportLeaveConferenceResponseImpl(mNativeHandle, PbxProtoMappersKt.toDirectCallResponseBaseProto(response).toByteArray());
    }

    public void reportStartWarmTransferResponse(WarmTransferStartResponse response) {
        // Starting a warm transfer has its own response proto, unlike completing or cancelling
        // one.
        reportStartWarmTransferResponseImpl(mNativeHandle, PbxProtoMappersKt.toStartWarmTransferResponseProto(response).toByteArray());
    }

    public void reportCompleteWarmTransferResponse(PbxDirectCallResponse response) {
        reportCompleteWarmTransferResponseImpl(mNativeHandle, PbxProtoMappersKt.toDirectCallResponseBaseProto(response).toByteArray());
    }

    public void reportCancelWarmTransferResponse(PbxDirectCallResponse response) {
        reportCancelWarmTransferResponseImpl(mNativeHandle, PbxProtoMappersKt.toDirectCallResponseBaseProto(response).toByteArray());
    }

    public void reportBlindTransferResponse(CmmPbxBlindTransferResponseProtoBean response) {
        reportBlindTransferResponseImpl(mNativeHandle, PbxProtoMappersKt.toBlindTransferResponseProto(response).toByteArray());
    }

    public void reportStartConferenceResponse(CmmPbxStartConferenceResponseProtoBean response) {
        reportStartConferenceResponseImpl(mNativeHandle, PbxProtoMappersKt.toStartConferenceResponseProto(response).toByteArray());
    }

    public void reportConferenceCallStatus(PbxConferenceNotification notification) {
        // Conference status is a notification rather than a response to a command, but it is
        // serialized the same way as the responses.
        reportConferenceCallStatusImpl(mNativeHandle, PbxProtoMappersKt.toConferenceNotificationProto(notification).toByteArray());
    }

    /** One app allowed to control calls, and how long its control lasts; the engine fills it. */
    public static class CallControlItem {
        /**
         * The app id, the two names and currentDuration are fixed at construction. Only the
         * duration value and unit can change afterwards.
         */
        private final String appId;
        private final String appName;
        private final String displayName;
        private final long currentDuration;
        private int durationValue;
        private int durationUnit;

        public CallControlItem(String appId, String appName, String displayName, long currentDuration, int durationValue, int durationUnit) {
            this.appId = appId;
            this.appName = appName;
            this.displayName = displayName;
            this.currentDuration = currentDuration;
            this.durationValue = durationValue;
            this.durationUnit = durationUnit;
        }

        /**
         * Returns the same appId as getAppId.
         */
        public String getId() {
            return appId;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        /** The name of the current duration, e.g. "1 hour". */
        public String getDisplayName() {
            return displayName;
        }

        public String getDuration() {
            return displayName;
        }

        public long getCurrentDuration() {
            return currentDuration;
        }

        /**
         * Sets the value and unit together so the pair stays consistent. No range check is made on
         * either.
         */
        public void setDuration(int value, int unit) {
            durationValue = value;
            durationUnit = unit;
        }
    }
}
