package us.zoom.proguard;

/**
 * Integer codes for none, audio, video and screen.
 */
public interface TypeConstants {
    int TYPE_NONE = 0;
    int TYPE_AUDIO = 1;
    int TYPE_VIDEO = 2;
    int TYPE_SCREEN = 3;
}
