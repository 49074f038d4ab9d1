package us.zoom.proguard;

/** The meeting side of a scene that a SceneProvider supplies; BusinessProxyManager hands it out. */
public interface MeetingBusinessProxy {
}
