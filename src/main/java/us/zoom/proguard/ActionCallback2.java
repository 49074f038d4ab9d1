package us.zoom.proguard;

/**
 * Two-action callback: primary and secondary.
 */
public interface ActionCallback2 {
    void onPrimary();
    void onSecondary();
}
