/*
 * Reads meeting-level and per-user meeting settings from a native engine object given by a handle.
 * Public methods forward the handle together with a meetingId, userId or templateId to private
 * native methods. Dial-in countries come back as bytes and are parsed, giving null on empty or bad
 * data. Custom data regions and template items come back as arrays of native handles, and each
 * handle is wrapped in a Java object. Nothing is cached between calls.
 */
package com.belrozo.videobox.common.user;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.CustomDCInfo;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.TemplateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's meeting settings from the engine: dial-in and audio options of a meeting,
 * waiting room and join-before-host times, template links.
 */
public class PTUserSetting {
    /**
     * Handle of the native settings object; it is set once in the constructor and passed as the
     * first argument of each native call.
     */
    private final long mNativeHandle;

    public PTUserSetting(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    @Nullable
    public MeetingInfoProtos.AvailableDialinCountry getAvailableDialinCountry(String meetingId) {
        byte[] data = getAvailableDialinCountryImpl(mNativeHandle, meetingId);
        // Empty bytes are mapped to null rather than parsed, since parsing zero bytes would
        // produce an all-default message; a parse exception also gives null.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.AvailableDialinCountry.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The audio queries here are keyed by meetingId, while the waiting-room, Jbh time and template
     * queries below are keyed by userId; both kinds of id are forwarded unchanged.
     */
    public boolean isTelephonyDisabled(String meetingId) {
        return isTelephonyDisabledImpl(mNativeHandle, meetingId);
    }

    public boolean isVoipAndTelephonyDisabled(String meetingId) {
        return isVoipAndTelephonyDisabledImpl(mNativeHandle, meetingId);
    }

    public boolean isThirdPartyAudioEnabled(String meetingId) {
        return isThirdPartyAudioEnabledImpl(mNativeHandle, meetingId);
    }

    public boolean isEnableWaitingRoomLocked(String userId) {
        return isEnableWaitingRoomLockedImpl(mNativeHandle, userId);
    }

    public boolean hasWaitingRoomPermission(String userId) {
        return hasWaitingRoomPermissionImpl(mNativeHandle, userId);
    }

    /**
     * The three Jbh times are returned as raw ints from the native side; no unit conversion or
     * range check happens here.
     */
    public int getJbhTimeForAutoAdmit(String userId) {
        return getJbhTimeForAutoAdmitImpl(mNativeHandle, userId);
    }

    public int getJbhTimeForManualAdmit(String userId) {
        return getJbhTimeForManualAdmitImpl(mNativeHandle, userId);
    }

    public int getJbhTimeForExtManualAdmit(String userId) {
        return getJbhTimeForExtManualAdmitImpl(mNativeHandle, userId);
    }

    @Nullable
    public String getTemplateUrl(String templateId, String userId) {
        return getTemplateUrlImpl(mNativeHandle, templateId, userId);
    }

    public List<CustomDCInfo> getCustomDataRegions(String userId) {
        // The list is created before the native call, so callers get a non-null list even when the
        // handle array is null; in that case the list is empty.
        List<CustomDCInfo> list = new ArrayList<>();
        long[] handles = getCustomDataRegionsImpl(mNativeHandle, userId);
        if (handles != null) {
            // Each handle becomes its own CustomDCInfo, in array order. Repeated handles give
            // separate wrapper objects, and no handle is filtered out. For example, handles {7, 7}
            // give a list of two wrappers.
            for (long handle : handles) {
                list.add(new CustomDCInfo(handle));
            }
        }
        return list;
    }

    public List<TemplateItem> getTemplateItems(String userId) {
        List<TemplateItem> list = new ArrayList<>();
        // Follows the same pattern as getCustomDataRegions, wrapping each handle in a
        // TemplateItem.
        long[] handles = getTemplateItemsImpl(mNativeHandle, userId);
        if (handles != null) {
            for (long handle : handles) {
                list.add(new TemplateItem(handle));
            }
        }
        return list;
    }

    public boolean isE2EMeetingSupported(String userId) {
        return isE2EMeetingSupportedImpl(mNativeHandle, userId);
    }

    public boolean isDisablePmiFromWeb(String userId) {
        return isDisablePmiFromWebImpl(mNativeHandle, userId);
    }

    private native boolean isDisablePmiFromWebImpl(long handle, String userId);
    private native boolean isE2EMeetingSupportedImpl(long handle, String userId);
    private native long[] getCustomDataRegionsImpl(long handle, String userId);
    private native long[] getTemplateItemsImpl(long handle, String userId);
    private native byte[] getAvailableDialinCountryImpl(long handle, String meetingId);
    private native boolean isTelephonyDisabledImpl(long handle, String meetingId);
    private native boolean isVoipAndTelephonyDisabledImpl(long handle, String meetingId);
    private native boolean isThirdPartyAudioEnabledImpl(long handle, String meetingId);
    private native boolean isEnableWaitingRoomLockedImpl(long handle, String userId);
    private native boolean hasWaitingRoomPermissionImpl(long handle, String userId);
    private native int getJbhTimeForAutoAdmitImpl(long handle, String userId);
    private native int getJbhTimeForManualAdmitImpl(long handle, String userId);
    private native int getJbhTimeForExtManualAdmitImpl(long handle, String userId);
    private native String getTemplateUrlImpl(long handle, String templateId, String userId);
}
