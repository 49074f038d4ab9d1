/*
 * Java side of an engine object for phone-number registration and verification (captcha, register,
 * verify, unregister). It keeps the engine's handle from construction and passes it to each native
 * call, so every method works on the same engine object. The int results are the engine's codes
 * and are returned unchanged.
 */
package com.belrozo.videobox.ptapp;

public class ABContactsHelper {
    private native void getCaptchaAudioAndImageImpl(long nativeHandle);
    private native String getVerifiedPhoneNumberImpl(long nativeHandle);
    private native boolean needValidatePhoneNumberImpl(long nativeHandle);
    private native int registerPhoneNumberImpl(long nativeHandle, String phoneNumber, String countryCode, String text, String text2);
    private native void updateValidatePhoneNumberImpl(long nativeHandle, String text);
    private native int verifyPhoneNumberImpl(long nativeHandle, String code);
    private native int unregisterPhoneNumberImpl(long nativeHandle);

    /**
     * Handle given by the engine; it is set only in the constructor.
     */
    private long mNativeHandle;

    public ABContactsHelper(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void getCaptchaAudioAndImage() {
        getCaptchaAudioAndImageImpl(mNativeHandle);
    }

    public String getVerifiedPhoneNumber() {
        return getVerifiedPhoneNumberImpl(mNativeHandle);
    }

    public boolean needValidatePhoneNumber() {
        return needValidatePhoneNumberImpl(mNativeHandle);
    }

    /**
     * The last two strings are passed to the engine as they are; the result is the engine's status
     * code.
     */
    public int registerPhoneNumber(String phoneNumber, String countryCode, String text, String text2) {
        return registerPhoneNumberImpl(mNativeHandle, phoneNumber, countryCode, text, text2);
    }

    public void updateValidatePhoneNumber(String text) {
        updateValidatePhoneNumberImpl(mNativeHandle, text);
    }

    public int verifyPhoneNumber(String code) {
        return verifyPhoneNumberImpl(mNativeHandle, code);
    }

    public int unregisterPhoneNumber() {
        return unregisterPhoneNumberImpl(mNativeHandle);
    }
}
