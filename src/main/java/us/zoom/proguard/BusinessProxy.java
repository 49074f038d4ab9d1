package us.zoom.proguard;

/** The business side of a scene that a SceneProvider supplies; BusinessProxyManager hands it out. */
public interface BusinessProxy {
}
