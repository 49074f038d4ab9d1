/*
 * Reads a native call-number object through its handle: the company number, the extension and a
 * list of direct numbers. ZoomBuddy.getCloudSIPCallNumber builds instances only from nonzero
 * handles, while this constructor accepts any value.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.List;

public class ICloudSIPCallNumber {
    private native String getCompanyNumberImpl(long nativeHandle);
    private native List<String> getDirectNumberImpl(long nativeHandle);
    private native String getExtensionImpl(long nativeHandle);

    private long mNativeHandle;

    public ICloudSIPCallNumber(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getCompanyNumber() {
        return getCompanyNumberImpl(mNativeHandle);
    }

    public List<String> getDirectNumber() {
        return getDirectNumberImpl(mNativeHandle);
    }

    public String getExtension() {
        return getExtensionImpl(mNativeHandle);
    }
}
