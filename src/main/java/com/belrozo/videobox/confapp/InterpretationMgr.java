/*
 * Queries and sets interpretation state kept in native code: whether interpretation is enabled or
 * started, whether this user is an interpreter, the available and chosen languages, the tip flag
 * and the original audio channel flag. Languages travel as int IDs, either in plain int arrays or
 * in an ArrayList of Integer, depending on the call. Each method forwards the handle stored by the
 * constructor. Only getInterpreteLanDetailByIntID does work of its own, turning the native bytes
 * into a CustomInterpreteLanInfo message.
 */
package com.belrozo.videobox.confapp;

import java.util.ArrayList;

public class InterpretationMgr {
    private native int[] getAvailableInterpreteLansListImpl(long nativeHandle);
    private native ArrayList<Integer> getAvailableInterpreteListeningInLansListImpl(long nativeHandle);
    private native byte[] getInterpreteLanDetailByIntIDImpl(long nativeHandle, int lang);
    private native int getInterpreterActiveLanImpl(long nativeHandle);
    private native int[] getInterpreterLansImpl(long nativeHandle);
    private native int getInterpreterListenLanImpl(long nativeHandle);
    private native int getParticipantActiveLanImpl(long nativeHandle);
    private native boolean isInterpretationEnabledImpl(long nativeHandle);
    private native boolean isInterpretationStartedImpl(long nativeHandle);
    private native boolean isInterpreterImpl(long nativeHandle);
    private native boolean isNeedShowInterpreterTipImpl(long nativeHandle);
    private native boolean isOriginalAudioChannelEnabledImpl(long nativeHandle);
    private native boolean setInterpreterActiveLanImpl(long nativeHandle, int activeLan);
    private native void setInterpreterListenLanImpl(long nativeHandle, int lanID);
    private native void setNeedShowInterpreterTipImpl(long nativeHandle, boolean enable);
    private native void setOriginalAudioChannelEnableImpl(long nativeHandle, boolean enable);
    private native void setParticipantActiveLanImpl(long nativeHandle, int value);

    private long mNativeHandle;

    public InterpretationMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int[] getAvailableInterpreteLansList() {
        return getAvailableInterpreteLansListImpl(mNativeHandle);
    }

    /**
     * Unlike the other language lists, this one comes back as an ArrayList of boxed Integers, so
     * comparing entries with == tests identity rather than value.
     */
    public ArrayList<Integer> getAvailableInterpreteListeningInLansList() {
        return getAvailableInterpreteListeningInLansListImpl(mNativeHandle);
    }

    /**
     * Returns null in three cases: native code gives null, native code gives a zero-length array,
     * or parseFrom throws. For example, when native code returns new byte[0] for a lang, null
     * comes back without any parse attempt. Because every exception is caught, a caller cannot
     * tell a missing entry from malformed bytes.
     */
    public ConfAppProtos.CustomInterpreteLanInfo getInterpreteLanDetailByIntID(int lang) {
        byte[] data = getInterpreteLanDetailByIntIDImpl(mNativeHandle, lang);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.CustomInterpreteLanInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public int getInterpreterActiveLan() {
        return getInterpreterActiveLanImpl(mNativeHandle);
    }

    public int[] getInterpreterLans() {
        return getInterpreterLansImpl(mNativeHandle);
    }

    public int getInterpreterListenLan() {
        return getInterpreterListenLanImpl(mNativeHandle);
    }

    public int getParticipantActiveLan() {
        return getParticipantActiveLanImpl(mNativeHandle);
    }

    public boolean isInterpretationEnabled() {
        return isInterpretationEnabledImpl(mNativeHandle);
    }

    public boolean isInterpretationStarted() {
        return isInterpretationStartedImpl(mNativeHandle);
    }

    public boolean isInterpreter() {
        return isInterpreterImpl(mNativeHandle);
    }

    public boolean isNeedShowInterpreterTip() {
        return isNeedShowInterpreterTipImpl(mNativeHandle);
    }

    public boolean isOriginalAudioChannelEnabled() {
        return isOriginalAudioChannelEnabledImpl(mNativeHandle);
    }

    /**
     * This is the only setter that reports a result, passing back the native boolean; the other
     * setters return void.
     */
    public boolean setInterpreterActiveLan(int activeLan) {
        return setInterpreterActiveLanImpl(mNativeHandle, activeLan);
    }

    public void setInterpreterListenLan(int lanID) {
        setInterpreterListenLanImpl(mNativeHandle, lanID);
    }

    public void setNeedShowInterpreterTip(boolean enable) {
        setNeedShowInterpreterTipImpl(mNativeHandle, enable);
    }

    public void setOriginalAudioChannelEnable(boolean enable) {
        setOriginalAudioChannelEnableImpl(mNativeHandle, enable);
    }

    public void setParticipantActiveLan(int value) {
        setParticipantActiveLanImpl(mNativeHandle, value);
    }
}
