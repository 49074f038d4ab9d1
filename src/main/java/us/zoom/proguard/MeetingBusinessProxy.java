package us.zoom.proguard;

/** The meeting side of a scene that a SceneProvider supplies; BusinessProxyManager hands it out. */
/** The meeting's business module, as a {@link SceneProvider} supplies it. */
public interface MeetingBusinessProxy {
}
