/*
 * Reads and applies notification settings through a native handle: do-not-disturb periods, snooze,
 * per-person and keyword settings, per-group notify types and exception groups, plus whether
 * unread channels stay on top. Getters hand back native values unchanged and apply calls return
 * nothing, so Java keeps no copy of any setting. DndSetting carries do-not-disturb periods in both
 * directions: getDndSettings and getHistoryDNDSetting return it, and applyDndSettings takes it.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationSettingMgr {
    private native void applyDndSettingsImpl(long nativeHandle, DndSetting dndSetting);
    private native void applyPersonSettingImpl(long nativeHandle, ArrayList<String> arrayList, ArrayList<String> jids);
    private native void applySnoozeSettingsImpl(long nativeHandle, long minutes, long now, long id);
    private native DndSetting getDndSettingsImpl(long nativeHandle);
    private native DndSetting getHistoryDNDSettingImpl(long nativeHandle);
    private native List<String> getPersonSettingImpl(long nativeHandle);
    private native long[] getSnoozeSettingsImpl(long nativeHandle);
    private native boolean keepAllUnreadChannelOnTopImpl(long nativeHandle);
    private native List<String> getKeywordsSettingImpl(long nativeHandle);
    private native void applyKeywordsSettingImpl(long nativeHandle, List<String> keywords);
    private native int getGroupNotifyTypeImpl(long nativeHandle, String sessionId);
    private native void applyGroupNotifyTypeImpl(long nativeHandle, String sessionId, int type);
    private native void resetGroupNotifyTypeImpl(long nativeHandle, String sessionId);
    private native List<String> getExceptionGroupsImpl(long nativeHandle);

    private long mNativeHandle;

    public NotificationSettingMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void applyDndSettings(DndSetting dndSetting) {
        applyDndSettingsImpl(mNativeHandle, dndSetting);
    }

    public void applyPersonSetting(ArrayList<String> arrayList, ArrayList<String> jids) {
        applyPersonSettingImpl(mNativeHandle, arrayList, jids);
    }

    /**
     * All three longs go to the native side as given, with no unit conversion or range check here.
     */
    public void applySnoozeSettings(long minutes, long now, long id) {
        applySnoozeSettingsImpl(mNativeHandle, minutes, now, id);
    }

    public DndSetting getDndSettings() {
        return getDndSettingsImpl(mNativeHandle);
    }

    public DndSetting getHistoryDNDSetting() {
        return getHistoryDNDSettingImpl(mNativeHandle);
    }

    public List<String> getPersonSetting() {
        return getPersonSettingImpl(mNativeHandle);
    }

    /**
     * Returns the native array raw; this class gives its elements no names, so any index a caller
     * reads depends on the native layout.
     */
    public long[] getSnoozeSettings() {
        return getSnoozeSettingsImpl(mNativeHandle);
    }

    public boolean keepAllUnreadChannelOnTop() {
        return keepAllUnreadChannelOnTopImpl(mNativeHandle);
    }

    public List<String> getKeywordsSetting() {
        return getKeywordsSettingImpl(mNativeHandle);
    }

    public void applyKeywordsSetting(List<String> keywords) {
        applyKeywordsSettingImpl(mNativeHandle, keywords);
    }

    public int getGroupNotifyType(String sessionId) {
        return getGroupNotifyTypeImpl(mNativeHandle, sessionId);
    }

    public void applyGroupNotifyType(String sessionId, int type) {
        applyGroupNotifyTypeImpl(mNativeHandle, sessionId, type);
    }

    /**
     * Resets the session's notify type in one native call, separate from applyGroupNotifyType,
     * which sets an explicit type value.
     */
    public void resetGroupNotifyType(String sessionId) {
        resetGroupNotifyTypeImpl(mNativeHandle, sessionId);
    }

    public List<String> getExceptionGroups() {
        return getExceptionGroupsImpl(mNativeHandle);
    }

    /**
     * Its native methods receive no handle or other argument naming a target, so each getter and
     * setter goes to the native side with just the object itself and its value; the Java class
     * declares no fields.
     */
    public static class DndSetting {
        private native Calendar getEndImpl();
        private native Calendar getStartImpl();
        private native boolean isEnableImpl();
        private native void setEnableImpl(boolean enable);
        private native void setEndImpl(Calendar end);
        private native void setStartImpl(Calendar start);

        public Calendar getEnd() {
            return getEndImpl();
        }

        public Calendar getStart() {
            return getStartImpl();
        }

        public boolean isEnable() {
            return isEnableImpl();
        }

        public void setEnable(boolean enable) {
            setEnableImpl(enable);
        }

        /**
         * Calendar values pass through as given; nothing here checks that the start comes before
         * the end.
         */
        public void setEnd(Calendar end) {
            setEndImpl(end);
        }

        public void setStart(Calendar start) {
            setStartImpl(start);
        }
    }
}
