/*
 * Gives Java code control over the native engine's audio session. This covers mute and unmute
 * permissions, loudspeaker state, microphone selection, AEC hints, and starting or stopping audio
 * and playout. The class keeps only the native handle. Each public method forwards it, along with
 * any argument, to a private native method and returns the result unchanged. Paired calls such as
 * startAudio/stopAudio and startPlayout/stopPlayout are separate native calls, and no ordering
 * between them is enforced here.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.util.ZMPolicyDataHelper;

public class AudioSessionMgr {
    private native boolean canHostCohostUnmuteMeDirectlyImpl(long nativeHandle);
    private native boolean canUnmuteMyselfImpl(long nativeHandle);
    private native int getAudioSessionTypeImpl(long nativeHandle);
    private native boolean getLoudSpeakerStatusImpl(long nativeHandle);
    private native int getPreferedLoudSpeakerStatusImpl(long nativeHandle);
    /**
     * These two return a ZMPolicyDataHelper.BooleanQueryResult object from the native side rather
     * than a plain boolean; the Java wrappers pass that object through untouched.
     */
    private native ZMPolicyDataHelper.BooleanQueryResult isMicKeepOriInputEnabledImpl(long nativeHandle);
    private native boolean isMuteOnEntryOnImpl(long nativeHandle);
    private native ZMPolicyDataHelper.BooleanQueryResult isOriginalSoundChangableImpl(long nativeHandle);
    private native boolean isUserNeedUnmuteAudioConsentImpl(long nativeHandle, long id);
    private native void notifyChipAECEnabledImpl(long nativeHandle, boolean enable);
    private native void notifyIsTabletImpl(long nativeHandle, boolean enable);
    private native void notifyVolumeChangedImpl(long nativeHandle, boolean gain, int value);
    private native boolean selectDefaultMicrophoneImpl(long nativeHandle);
    private native void setAECDetectModeImpl(long nativeHandle);
    private native boolean setEnableMicKeepOriInputImpl(long nativeHandle, boolean enable);
    private native void setLoudSpeakerStatusImpl(long nativeHandle, boolean enable);
    private native void setMuteOnEntryImpl(long nativeHandle, boolean enable);
    private native void setPreferedLoudSpeakerStatusImpl(long nativeHandle, int value);
    private native boolean startAudioImpl(long nativeHandle);
    private native void startPlayoutImpl(long nativeHandle);
    private native boolean stopAudioImpl(long nativeHandle);
    private native void stopPlayoutImpl(long nativeHandle);
    private native boolean turnOnOffAudioSessionImpl(long nativeHandle, boolean enable);
    private native void unSelectMicrophoneImpl(long nativeHandle);

    /**
     * The field is not final, but only the constructor assigns it, so it keeps the handle given at
     * creation for the object's whole life.
     */
    private long mNativeHandle;

    public AudioSessionMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean canHostCohostUnmuteMeDirectly() {
        return canHostCohostUnmuteMeDirectlyImpl(mNativeHandle);
    }

    public boolean canUnmuteMyself() {
        return canUnmuteMyselfImpl(mNativeHandle);
    }

    public int getAudioSessionType() {
        return getAudioSessionTypeImpl(mNativeHandle);
    }

    public boolean getLoudSpeakerStatus() {
        return getLoudSpeakerStatusImpl(mNativeHandle);
    }

    /**
     * getLoudSpeakerStatus answers with a boolean, while the preferred status is an int whose
     * values this class does not interpret; setPreferedLoudSpeakerStatus writes the same kind of
     * int back.
     */
    public int getPreferedLoudSpeakerStatus() {
        return getPreferedLoudSpeakerStatusImpl(mNativeHandle);
    }

    public ZMPolicyDataHelper.BooleanQueryResult isMicKeepOriInputEnabled() {
        return isMicKeepOriInputEnabledImpl(mNativeHandle);
    }

    public boolean isMuteOnEntryOn() {
        return isMuteOnEntryOnImpl(mNativeHandle);
    }

    public ZMPolicyDataHelper.BooleanQueryResult isOriginalSoundChangable() {
        return isOriginalSoundChangableImpl(mNativeHandle);
    }

    public boolean isUserNeedUnmuteAudioConsent(long id) {
        return isUserNeedUnmuteAudioConsentImpl(mNativeHandle, id);
    }

    public void notifyChipAECEnabled(boolean enable) {
        notifyChipAECEnabledImpl(mNativeHandle, enable);
    }

    public void notifyIsTablet(boolean enable) {
        notifyIsTabletImpl(mNativeHandle, enable);
    }

    /**
     * gain and value are passed through as given; no clamping or range check of value happens on
     * the Java side.
     */
    public void notifyVolumeChanged(boolean gain, int value) {
        notifyVolumeChangedImpl(mNativeHandle, gain, value);
    }

    public boolean selectDefaultMicrophone() {
        return selectDefaultMicrophoneImpl(mNativeHandle);
    }

    public void setAECDetectMode() {
        setAECDetectModeImpl(mNativeHandle);
    }

    /**
     * Unlike the void setters around it, this setter hands the native boolean result back to its
     * caller.
     */
    public boolean setEnableMicKeepOriInput(boolean enable) {
        return setEnableMicKeepOriInputImpl(mNativeHandle, enable);
    }

    public void setLoudSpeakerStatus(boolean enable) {
        setLoudSpeakerStatusImpl(mNativeHandle, enable);
    }

    public void setMuteOnEntry(boolean enable) {
        setMuteOnEntryImpl(mNativeHandle, enable);
    }

    public void setPreferedLoudSpeakerStatus(int value) {
        setPreferedLoudSpeakerStatusImpl(mNativeHandle, value);
    }

    /**
     * startAudio and stopAudio report a boolean, while startPlayout and stopPlayout return
     * nothing, so only the first pair lets a caller check the outcome.
     */
    public boolean startAudio() {
        return startAudioImpl(mNativeHandle);
    }

    public void startPlayout() {
        startPlayoutImpl(mNativeHandle);
    }

    public boolean stopAudio() {
        return stopAudioImpl(mNativeHandle);
    }

    public void stopPlayout() {
        stopPlayoutImpl(mNativeHandle);
    }

    /**
     * A single call covers both directions: enable chooses whether the session is turned on or
     * off.
     */
    public boolean turnOnOffAudioSession(boolean enable) {
        return turnOnOffAudioSessionImpl(mNativeHandle, enable);
    }

    public void unSelectMicrophone() {
        unSelectMicrophoneImpl(mNativeHandle);
    }
}
