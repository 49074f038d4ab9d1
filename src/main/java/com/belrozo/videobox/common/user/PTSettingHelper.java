/*
 * Two groups of settings calls. Static methods call native settings that need no handle. Instance
 * methods pass the handle given at construction. Each public method forwards to its native Impl
 * counterpart, and the only Java logic is toResult, which turns the engine's boolean triples into
 * BooleanQueryResult. Getter and setter pairs, such as the mute on join calls, read and write the
 * same native setting.
 */
package com.belrozo.videobox.common.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.util.ZMPolicyDataHelper;

/**
 * The engine's pre-meeting settings: the static ones read and write the device's settings
 * (join muted, video preview, original sound, reactions, ...); an instance, got from the common
 * app, holds the signed-in account's own settings.
 */
public class PTSettingHelper {
    /**
     * Passed to every instance native method; never changed after construction.
     */
    private final long mNativeHandle;

    public PTSettingHelper(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** Blurs the app's snapshot in the recent apps list. */
    public static void setBlurSnapshotEnabled(boolean blur) {
        setBlurSnapshotEnabledImpl(blur);
    }

    public static boolean isLeaveMeetingDirectly() {
        return isLeaveMeetingDirectlyImpl();
    }

    public static boolean isMuteMicWhenJoinMeeting() {
        return isMuteMicWhenJoinMeetingImpl();
    }

    public static void setMuteMicWhenJoinMeeting(boolean mute) {
        // isMuteMicWhenJoinMeeting reads back the value written here.
        setMuteMicWhenJoinMeetingImpl(mute);
    }

    public static boolean isVideoPreviewDisabled() {
        return isVideoPreviewDisabledImpl();
    }

    public static void setVideoPreviewDisabled(boolean disabled) {
        // isVideoPreviewDisabled reads back the value written here.
        setVideoPreviewDisabledImpl(disabled);
    }

    public static void setHideNoVideoUsers(boolean hide) {
        setHideNoVideoUsersImpl(hide);
    }

    public static void setMicOriginalInputEnabled(boolean enabled) {
        setMicOriginalInputEnabledImpl(enabled);
    }

    @NonNull
    public static ZMPolicyDataHelper.BooleanQueryResult queryMicOriginalInput() {
        // The native answer may be null or short; toResult turns that into an all-false result.
        return toResult(queryMicOriginalInputImpl());
    }

    @NonNull
    public static ZMPolicyDataHelper.BooleanQueryResult queryOriginalAudioPolicy() {
        return toResult(queryOriginalAudioPolicyImpl());
    }

    public static boolean isAnimatedReactionAvailable() {
        return isAnimatedReactionAvailableImpl();
    }

    public static boolean isAnimatedReactionOn() {
        return isAnimatedReactionOnImpl();
    }

    /** The setting shown by the general settings checkbox (on, and whether policy locks it). */
    public static boolean isSettingOn() {
        return isSettingOnImpl();
    }

    public static boolean isSettingLocked() {
        return isSettingLockedImpl();
    }

    public static boolean isVibrationEnabled() {
        return isVibrationEnabledImpl();
    }

    /** The engine answers {success, value, mandatory}, or nothing. */
    @NonNull
    private static ZMPolicyDataHelper.BooleanQueryResult toResult(@Nullable boolean[] r) {
        // The values are passed in array order. Example: {true, false, true} gives (true, false,
        // true). A null array, or one such as {true, true} with fewer than three entries, gives
        // all false. Entries past the third are ignored.
        return r == null || r.length < 3 ? new ZMPolicyDataHelper.BooleanQueryResult(false, false, false)
                : new ZMPolicyDataHelper.BooleanQueryResult(r[0], r[1], r[2]);
    }

    public boolean isDimScreenShareVideo() {
        return isDimScreenShareVideoImpl(mNativeHandle);
    }

    public void setDimScreenShareVideo(boolean dim) {
        // isDimScreenShareVideo reads back the value written here.
        setDimScreenShareVideoImpl(mNativeHandle, dim);
    }

    public boolean isTurnOffVideoWhenJoinMeeting() {
        return isTurnOffVideoWhenJoinMeetingImpl(mNativeHandle);
    }

    public void setTurnOffVideoWhenJoinMeeting(boolean off) {
        // isTurnOffVideoWhenJoinMeeting reads back the value written here.
        setTurnOffVideoWhenJoinMeetingImpl(mNativeHandle, off);
    }

    /** Whether the sign-in account name is to be rewritten (e.g. a domain appended) before use. */
    public boolean shouldTransformAccount() {
        return shouldTransformAccountImpl(mNativeHandle);
    }

    @Nullable
    public String transformAccount(String account) {
        // The rewritten name comes from native code and may be null.
        return transformAccountImpl(mNativeHandle, account);
    }

    private static native void setBlurSnapshotEnabledImpl(boolean blur);
    private static native boolean isLeaveMeetingDirectlyImpl();
    private static native boolean isMuteMicWhenJoinMeetingImpl();
    private static native void setMuteMicWhenJoinMeetingImpl(boolean mute);
    private static native boolean isVideoPreviewDisabledImpl();
    private static native void setVideoPreviewDisabledImpl(boolean disabled);
    private static native void setHideNoVideoUsersImpl(boolean hide);
    private static native void setMicOriginalInputEnabledImpl(boolean enabled);
    /**
     * Both query results may be null and are read only through toResult.
     */
    @Nullable
    private static native boolean[] queryMicOriginalInputImpl();
    @Nullable
    private static native boolean[] queryOriginalAudioPolicyImpl();
    private static native boolean isAnimatedReactionAvailableImpl();
    private static native boolean isAnimatedReactionOnImpl();
    private static native boolean isSettingOnImpl();
    private static native boolean isSettingLockedImpl();
    private static native boolean isVibrationEnabledImpl();
    private native boolean isDimScreenShareVideoImpl(long handle);
    private native void setDimScreenShareVideoImpl(long handle, boolean dim);
    private native boolean isTurnOffVideoWhenJoinMeetingImpl(long handle);
    private native void setTurnOffVideoWhenJoinMeetingImpl(long handle, boolean off);
    private native boolean shouldTransformAccountImpl(long handle);
    @Nullable
    private native String transformAccountImpl(long handle, String account);
}
