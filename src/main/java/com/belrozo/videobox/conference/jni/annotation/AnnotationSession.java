/*
 * Wraps a native annotation session identified by a long handle supplied at construction. Every
 * method passes that handle to its native counterpart and returns the result unchanged.
 */
package com.belrozo.videobox.conference.jni.annotation;

import android.graphics.Bitmap;

public class AnnotationSession {
    private native void closeAnnotationImpl(long nativeHandle);
    private native boolean getAttendeeAnnotateDisableImpl(long nativeHandle);
    private native Bitmap getSnapshotImpl(long nativeHandle);
    private native void setAttendeeAnnotateDisableImpl(long nativeHandle, boolean enable);

    /**
     * Set only in the constructor; closeAnnotation does not reset it, so calls made after closing
     * still pass the same handle.
     */
    private long mNativeHandle;

    public AnnotationSession(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean getAttendeeAnnotateDisable() {
        return getAttendeeAnnotateDisableImpl(mNativeHandle);
    }

    public Bitmap getSnapshot() {
        return getSnapshotImpl(mNativeHandle);
    }

    public void setAttendeeAnnotateDisable(boolean enable) {
        setAttendeeAnnotateDisableImpl(mNativeHandle, enable);
    }

    public void closeAnnotation() {
        closeAnnotationImpl(mNativeHandle);
    }
}
