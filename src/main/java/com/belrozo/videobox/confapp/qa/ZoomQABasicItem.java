/*
 * Base wrapper for a native Q&A item handle, giving the fields that questions and answers share:
 * ID, state, text and timestamp, each read live from native code.
 */
package com.belrozo.videobox.confapp.qa;

public class ZoomQABasicItem {
    private native String getItemIDImpl(long nativeHandle);
    private native int getStateImpl(long nativeHandle);
    private native String getTextImpl(long nativeHandle);
    private native long getTimeStampImpl(long nativeHandle);

    /**
     * Protected so that subclasses pass it to their own native methods; only the constructor
     * assigns it.
     */
    protected long mNativeHandle;

    public ZoomQABasicItem(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getItemID() {
        return getItemIDImpl(mNativeHandle);
    }

    public int getState() {
        return getStateImpl(mNativeHandle);
    }

    public String getText() {
        return getTextImpl(mNativeHandle);
    }

    /**
     * ZoomQAQuestion.timeCompareTo orders questions by this value.
     */
    public long getTimeStamp() {
        return getTimeStampImpl(mNativeHandle);
    }
}
