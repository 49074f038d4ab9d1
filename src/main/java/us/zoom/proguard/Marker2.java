package us.zoom.proguard;

/**
 * Marker interface.
 */
public interface Marker2 {
}
