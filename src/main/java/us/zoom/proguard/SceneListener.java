/*
 * Callback pair for a scene becoming shown and becoming hidden.
 */
package us.zoom.proguard;

public interface SceneListener {
    void onSceneShown();

    void onSceneHidden();
}
