/*
 * Reads the signed-in account's profile and its per-user audio, recording and video defaults from
 * a native engine object named by a handle. Each public method passes mNativeHandle, plus userId
 * where it takes one, to a matching private native method and returns what comes back. Nothing is
 * cached, so each call asks the native side again. Strings and booleans pass through unchanged.
 * The license, call-in country codes and dial-in countries arrive as serialized bytes and are
 * parsed into message objects, with null standing for both missing data and bad data.
 */
package com.belrozo.videobox.common.user;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;

/**
 * The signed-in user's profile from the engine: names, e-mail, license, calendar and audio,
 * recording and video defaults of the account.
 */
public class PTUserProfile {
    /**
     * The native object's handle, fixed at construction; the Java side never reads or changes it
     * beyond handing it to the native methods.
     */
    private final long mNativeHandle;

    /**
     * Only stores the handle and makes no check of it, so whether it is usable shows only once a
     * native method runs with it.
     */
    public PTUserProfile(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    @Nullable
    public String getUserId() {
        // getUserId and getUserID call two separate native methods, and nothing in this class
        // relates their results, so keep each caller on the one it was written against.
        return getUserIdImpl(mNativeHandle);
    }

    @Nullable
    public String getUserID() {
        return getUserIDImpl(mNativeHandle);
    }

    @Nullable
    public String getEmail() {
        return getEmailImpl(mNativeHandle);
    }

    @Nullable
    public String getUserName() {
        return getUserNameImpl(mNativeHandle);
    }

    @Nullable
    public String getFirstName() {
        return getFirstNameImpl(mNativeHandle);
    }

    @Nullable
    public String getLastName() {
        return getLastNameImpl(mNativeHandle);
    }

    @Nullable
    public String getDisplayName() {
        return getDisplayNameImpl(mNativeHandle);
    }

    @Nullable
    public String getScreenName() {
        return getScreenNameImpl(mNativeHandle);
    }

    public boolean isDisplayNameLocked() {
        return isDisplayNameLockedImpl(mNativeHandle);
    }

    @Nullable
    public String getExternalAccountName() {
        return getExternalAccountNameImpl(mNativeHandle);
    }

    @Nullable
    public String getPhoneNumber() {
        return getPhoneNumberImpl(mNativeHandle);
    }

    @Nullable
    public String getSpecifiedDomains() {
        return getSpecifiedDomainsImpl(mNativeHandle);
    }

    @Nullable
    public String getVanityUrl() {
        return getVanityUrlImpl(mNativeHandle);
    }

    @Nullable
    public String getCalendarAuthUrl() {
        return getCalendarAuthUrlImpl(mNativeHandle);
    }

    public boolean hasCalendarIntegration() {
        return hasCalendarIntegrationImpl(mNativeHandle);
    }

    public boolean isCalendarAuthorized() {
        return isCalendarAuthorizedImpl(mNativeHandle);
    }

    public boolean isQrCheckinEnabled() {
        return isQrCheckinEnabledImpl(mNativeHandle);
    }

    public boolean isEventDirectMeetingEnabled() {
        return isEventDirectMeetingEnabledImpl(mNativeHandle);
    }

    @Nullable
    public PTAppProtos.UserLicenseProto getUserLicense() {
        byte[] data = getUserLicenseImpl(mNativeHandle);
        // An empty array is turned into null before parsing, because parseFrom on zero bytes would
        // succeed and give a license message with every field at its default. This way callers see
        // null both when the native side returns null and when it returns no bytes.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.UserLicenseProto.parseFrom(data);
        } catch (Exception e) {
            // Any exception from parsing, such as malformed bytes, is swallowed and reported as
            // null, so a caller cannot tell corrupt data from absent data; nothing is logged.
            return null;
        }
    }

    @Nullable
    public PTAppProtos.CountryCodelistProto getCallinCountryCodes() {
        // Uses the same null-on-empty-or-bad-bytes pattern as getUserLicense, yielding a country
        // code list.
        byte[] data = getCallinCountryCodesImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.CountryCodelistProto.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public MeetingInfoProtos.AvailableDialinCountry getAvailableDialinCountry(String userId) {
        // userId is forwarded without checks; the result is parsed the same way as the license,
        // giving null on null, empty or unparsable bytes.
        byte[] data = getAvailableDialinCountryImpl(mNativeHandle, userId);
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
     * From here on each query takes a String userId and forwards it with the handle; the answer is
     * the native boolean as it is, with no default supplied on the Java side.
     */
    public boolean isVoipOnly(String userId) {
        return isVoipOnlyImpl(mNativeHandle, userId);
    }

    public boolean isTelephonyOnly(String userId) {
        return isTelephonyOnlyImpl(mNativeHandle, userId);
    }

    public boolean isVoipAndTelephony(String userId) {
        return isVoipAndTelephonyImpl(mNativeHandle, userId);
    }

    public boolean isThirdPartyAudioDefault(String userId) {
        return isThirdPartyAudioDefaultImpl(mNativeHandle, userId);
    }

    public boolean isThirdPartyAudioSupported(String userId) {
        return isThirdPartyAudioSupportedImpl(mNativeHandle, userId);
    }

    @Nullable
    public String getThirdPartyAudioInfo(String userId) {
        // Unlike its boolean neighbours, this returns the native string directly and is marked
        // nullable, so callers must handle null.
        return getThirdPartyAudioInfoImpl(mNativeHandle, userId);
    }

    public boolean isAutoRecordingEnabled(String userId) {
        return isAutoRecordingEnabledImpl(mNativeHandle, userId);
    }

    public boolean isAutoRecordToCloud(String userId) {
        return isAutoRecordToCloudImpl(mNativeHandle, userId);
    }

    public boolean isCloudRecordingSupported(String userId) {
        return isCloudRecordingSupportedImpl(mNativeHandle, userId);
    }

    public boolean isLocalRecordingSupported(String userId) {
        return isLocalRecordingSupportedImpl(mNativeHandle, userId);
    }

    public boolean isJoinBeforeHostOnByDefault(String userId) {
        return isJoinBeforeHostOnByDefaultImpl(mNativeHandle, userId);
    }

    public boolean isAttendeeVideoOnByDefault(String userId) {
        return isAttendeeVideoOnByDefaultImpl(mNativeHandle, userId);
    }

    public boolean isHostVideoOnByDefault(String userId) {
        return isHostVideoOnByDefaultImpl(mNativeHandle, userId);
    }

    /**
     * Each private native method takes the handle first. JNI binds these declarations by class and
     * method name, so renaming one cuts it off from its native implementation.
     */
    private native String getUserIdImpl(long handle);
    private native String getUserIDImpl(long handle);
    private native String getEmailImpl(long handle);
    private native String getUserNameImpl(long handle);
    private native String getFirstNameImpl(long handle);
    private native String getLastNameImpl(long handle);
    private native String getDisplayNameImpl(long handle);
    private native String getScreenNameImpl(long handle);
    private native boolean isDisplayNameLockedImpl(long handle);
    private native String getExternalAccountNameImpl(long handle);
    private native String getPhoneNumberImpl(long handle);
    private native String getSpecifiedDomainsImpl(long handle);
    private native String getVanityUrlImpl(long handle);
    private native String getCalendarAuthUrlImpl(long handle);
    private native boolean hasCalendarIntegrationImpl(long handle);
    private native boolean isCalendarAuthorizedImpl(long handle);
    private native boolean isQrCheckinEnabledImpl(long handle);
    private native boolean isEventDirectMeetingEnabledImpl(long handle);
    private native byte[] getUserLicenseImpl(long handle);
    private native byte[] getCallinCountryCodesImpl(long handle);
    private native byte[] getAvailableDialinCountryImpl(long handle, String userId);
    private native boolean isVoipOnlyImpl(long handle, String userId);
    private native boolean isTelephonyOnlyImpl(long handle, String userId);
    private native boolean isVoipAndTelephonyImpl(long handle, String userId);
    private native boolean isThirdPartyAudioDefaultImpl(long handle, String userId);
    private native boolean isThirdPartyAudioSupportedImpl(long handle, String userId);
    private native String getThirdPartyAudioInfoImpl(long handle, String userId);
    private native boolean isAutoRecordingEnabledImpl(long handle, String userId);
    private native boolean isAutoRecordToCloudImpl(long handle, String userId);
    private native boolean isCloudRecordingSupportedImpl(long handle, String userId);
    private native boolean isLocalRecordingSupportedImpl(long handle, String userId);
    private native boolean isJoinBeforeHostOnByDefaultImpl(long handle, String userId);
    private native boolean isAttendeeVideoOnByDefaultImpl(long handle, String userId);
    private native boolean isHostVideoOnByDefaultImpl(long handle, String userId);
}
