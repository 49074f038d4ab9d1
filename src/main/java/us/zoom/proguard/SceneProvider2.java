package us.zoom.proguard;

/**
 * Provides the current scene as a JsResponse.
 */
public interface SceneProvider2 {
    JsResponse getScene();
}
