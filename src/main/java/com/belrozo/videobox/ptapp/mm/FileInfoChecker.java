/*
 * Keeps a native handle from its constructor and answers isLegalGif by passing that handle and the
 * path to native code.
 */
package com.belrozo.videobox.ptapp.mm;

public class FileInfoChecker {
    private native boolean isLegalGifImpl(long nativeHandle, String path);

    private long mNativeHandle;

    public FileInfoChecker(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean isLegalGif(String path) {
        return isLegalGifImpl(mNativeHandle, path);
    }
}
