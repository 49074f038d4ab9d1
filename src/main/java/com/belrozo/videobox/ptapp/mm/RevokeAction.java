/*
 * Parses revoke-action text into a native object and renders it as a display message with an
 * Android Context. loadFromString maps a zero handle to null and wraps any other handle.
 */
package com.belrozo.videobox.ptapp.mm;

import android.content.Context;

public class RevokeAction {
    private static native long loadFromStringImpl(String text);
    private native CharSequence toMessageImpl(long nativeHandle, Context context);

    private long mNativeHandle;

    public RevokeAction(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public static RevokeAction loadFromString(String text) {
        long handle = loadFromStringImpl(text);
        return handle == 0 ? null : new RevokeAction(handle);
    }

    public CharSequence toMessage(Context context) {
        return toMessageImpl(mNativeHandle, context);
    }
}
