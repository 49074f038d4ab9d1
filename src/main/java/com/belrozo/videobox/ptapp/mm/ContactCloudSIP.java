/*
 * Wraps a native contact object by its handle and reads its direct numbers, raw or formatted, as
 * string lists; both methods forward the stored handle and return the native lists unchanged.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.List;

public class ContactCloudSIP {
    private native List<String> getDirectNumberImpl(long nativeHandle);
    private native List<String> getFormattedDirectNumberImpl(long nativeHandle);

    private long mNativeHandle;

    public ContactCloudSIP(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public List<String> getDirectNumber() {
        return getDirectNumberImpl(mNativeHandle);
    }

    public List<String> getFormattedDirectNumber() {
        return getFormattedDirectNumberImpl(mNativeHandle);
    }
}
