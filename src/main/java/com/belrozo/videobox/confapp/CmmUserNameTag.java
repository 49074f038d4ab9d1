/*
 * Reads the parts of a user name tag from native code: the name, pronouns and description strings,
 * and the accent, background and text colors as ints. The constructor stores one handle. Each
 * getter passes that handle to its native counterpart and returns the result unchanged. Nothing is
 * cached, so repeated calls query the native side again.
 */
package com.belrozo.videobox.confapp;

public class CmmUserNameTag {
    private native int getAccentColorImpl(long nativeHandle);
    private native int getBGColorImpl(long nativeHandle);
    private native String getDescImpl(long nativeHandle);
    private native String getNameImpl(long nativeHandle);
    private native String getPronounsImpl(long nativeHandle);
    private native int getTextColorImpl(long nativeHandle);
    private native boolean isValidImpl(long nativeHandle);

    private long mNativeHandle;

    public CmmUserNameTag(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getAccentColor() {
        return getAccentColorImpl(mNativeHandle);
    }

    public int getBGColor() {
        return getBGColorImpl(mNativeHandle);
    }

    public String getDesc() {
        return getDescImpl(mNativeHandle);
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }

    public String getPronouns() {
        return getPronounsImpl(mNativeHandle);
    }

    public int getTextColor() {
        return getTextColorImpl(mNativeHandle);
    }

    public boolean isValid() {
        return isValidImpl(mNativeHandle);
    }
}
