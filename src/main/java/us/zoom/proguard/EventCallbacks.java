/*
 * Listener with an empty default body for every event, so an implementer overrides only the events
 * it needs; no method returns a value.
 */
package us.zoom.proguard;

public interface EventCallbacks {

    default void onReset() {
    }

    default void onMessage(String message) {
    }

    default void onFinish() {
    }

    default void onProgress(String source, int value) {
    }

    default void onResult(String action, String key, String value) {
    }

    default void onDetail(String action, String data) {
    }

    default void onStateChanged(String action, boolean value) {
    }

    default void onError(String action, String data) {
    }

    default void onCode(int code) {
    }

    default void onCancel() {
    }

    default void onPause() {
    }

    default void onUpdate(String first, String second) {
    }

}
