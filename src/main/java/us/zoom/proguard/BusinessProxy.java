package us.zoom.proguard;

/** The business side of a scene that a SceneProvider supplies; BusinessProxyManager hands it out. */
/** The business module's presenter, as a {@link SceneProvider} supplies it. */
public interface BusinessProxy {
}
