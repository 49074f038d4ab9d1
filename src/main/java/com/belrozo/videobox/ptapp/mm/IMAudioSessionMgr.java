/*
 * Plays and stops voice files and toggles the loudspeaker through native calls that take no
 * handle. getInstance returns one instance created at class load, and no method reads instance
 * state.
 */
package com.belrozo.videobox.ptapp.mm;

public class IMAudioSessionMgr {
    private native void playVoiceImpl(String audioFile);
    private native void setLoudspeakerStatusImpl(boolean b);
    private native void stopPlaySoundFileImpl();

    private static final IMAudioSessionMgr instance = new IMAudioSessionMgr();

    public static IMAudioSessionMgr getInstance() {
        return instance;
    }

    public void playVoice(String audioFile) {
        playVoiceImpl(audioFile);
    }

    public void setLoudspeakerStatus(boolean b) {
        setLoudspeakerStatusImpl(b);
    }

    public void stopPlaySoundFile() {
        stopPlaySoundFileImpl();
    }
}
