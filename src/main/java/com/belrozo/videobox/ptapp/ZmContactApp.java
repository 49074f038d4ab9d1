/*
 * Wraps a native handle for contact settings. It forwards three boolean queries and hands out an
 * ABContactsHelper wrapper.
 */
package com.belrozo.videobox.ptapp;

public class ZmContactApp {
    private native long getABContactsHelperImpl(long nativeHandle);
    private native boolean isKeepCompanyContactsImpl(long nativeHandle);
    private native boolean isPhoneNumberRegisteredImpl(long nativeHandle);
    private native boolean isSyncUserGroupONImpl(long nativeHandle);

    /**
     * Set once by the constructor and passed to every native call.
     */
    private long mNativeHandle;

    public ZmContactApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ABContactsHelper getABContactsHelper() {
        // A zero handle yields null. Otherwise a new ABContactsHelper is built on each call, so
        // two calls never return the same object.
        long handle = getABContactsHelperImpl(mNativeHandle);
        return handle == 0 ? null : new ABContactsHelper(handle);
    }

    public boolean isKeepCompanyContacts() {
        return isKeepCompanyContactsImpl(mNativeHandle);
    }

    public boolean isPhoneNumberRegistered() {
        return isPhoneNumberRegisteredImpl(mNativeHandle);
    }

    public boolean isSyncUserGroupON() {
        return isSyncUserGroupONImpl(mNativeHandle);
    }
}
