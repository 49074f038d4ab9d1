/*
 * Declares two callbacks with no arguments and no result; the caller holding the implementation
 * decides when each one fires.
 */
package us.zoom.proguard;

/**
 * Two-action callback: primary and secondary.
 */
public interface GalleryContentUICallback {
    void onPrimary();
    void onSecondary();
}
