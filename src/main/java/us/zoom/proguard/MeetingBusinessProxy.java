package us.zoom.proguard;

/** The meeting's business module, as a {@link SceneProvider} supplies it. */
public interface MeetingBusinessProxy {
}
