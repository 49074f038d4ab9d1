package com.belrozo.videobox.ptapp.mm;

import java.util.List;

public class ICloudSIPCallNumber {
    private native Object getCompanyNumberImpl(long nativeHandle);
    private native List<String> getDirectNumberImpl(long nativeHandle);
    private native Object getExtensionImpl(long nativeHandle);

    private long mNativeHandle;

    public ICloudSIPCallNumber(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public Object getCompanyNumber() {
        return getCompanyNumberImpl(mNativeHandle);
    }

    public List<String> getDirectNumber() {
        return getDirectNumberImpl(mNativeHandle);
    }

    public Object getExtension() {
        return getExtensionImpl(mNativeHandle);
    }
}
