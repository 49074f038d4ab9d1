package us.zoom.proguard;

/** The business module's presenter, as a {@link SceneProvider} supplies it. */
public interface BusinessProxy {
}
