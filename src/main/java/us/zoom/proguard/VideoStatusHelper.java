package us.zoom.proguard;

/**
 * The user shown in the main video and the active speaker, per meeting instance, as the video
 * events report them.
 */
public class VideoStatusHelper extends ActiveUserInfo {
}
