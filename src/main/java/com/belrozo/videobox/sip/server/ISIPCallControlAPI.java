package com.belrozo.videobox.sip.server;

import java.util.List;

public class ISIPCallControlAPI {
    private native List<CallControlItem> getCallControlItemsImpl(long nativeHandle);
    private native String getCallerNumberImpl(long nativeHandle);
    private native String getDisplayValueImpl(long nativeHandle);
    private native void updateCallControlItemsImpl(long nativeHandle, List<CallControlItem> items);
    private native void saveCallControlSettingImpl(long nativeHandle, String text, String text2, int value, boolean enable, String text3);

    private long mNativeHandle;

    public ISIPCallControlAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public List<CallControlItem> getCallControlItems() {
        return getCallControlItemsImpl(mNativeHandle);
    }

    public String getCallerNumber() {
        return getCallerNumberImpl(mNativeHandle);
    }

    public String getDisplayValue() {
        return getDisplayValueImpl(mNativeHandle);
    }

    public void saveCallControlSetting(String text, String text2, int value, boolean enable, String text3) {
        saveCallControlSettingImpl(mNativeHandle, text, text2, value, enable, text3);
    }

    public void updateCallControlItems(List<CallControlItem> items) {
        updateCallControlItemsImpl(mNativeHandle, items);
    }

    /** One app allowed to control calls, and how long its control lasts; the engine fills it. */
    public static class CallControlItem {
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

        public void setDuration(int value, int unit) {
            durationValue = value;
            durationUnit = unit;
        }
    }
}
