package us.zoom.proguard;

/** Kept by a {@link ViewPipProxy} for the owner of its view. */
public interface ViewPipListener {
}
