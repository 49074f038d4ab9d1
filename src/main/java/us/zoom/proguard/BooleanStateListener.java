/*
 * Callback contract that receives on and off states for camera, audio, video and recording.
 */
package us.zoom.proguard;

public interface BooleanStateListener {
    void setCameraEnabled(boolean enabled);
    void setAudioEnabled(boolean enabled);
    void setVideoEnabled(boolean enabled);
    void setRecordingEnabled(boolean enabled);
}
