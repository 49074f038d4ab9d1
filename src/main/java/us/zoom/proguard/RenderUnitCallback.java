/*
 * Declares the callbacks a meeting render unit receives: meeting lifecycle, user and user-list
 * changes, and render control (start, stop, reset, check, payload updates). Every method has a
 * no-op or neutral default. A class can therefore override only the events it reacts to, and a
 * caller can invoke any method on any implementer.
 */
package us.zoom.proguard;

import java.util.List;

/**
 * Callbacks of a meeting render unit and of the holders that forward to it: meeting events,
 * rendering of the unit's user and its share. Every callback has an empty default, so
 * implementers override only what they handle; queries answer 0, null or false by default.
 */
public interface RenderUnitCallback {
    default void onCreateConf() {
    }

    default void onDestroyConf() {
    }

    default void onOpenPictureMode(boolean open) {
    }

    default void onUserChanged(ItemPage event) {
    }

    default void onUserListChanged(List<RenderPayload> list) {
    }

    default void onStopVideo() {
    }

    default void setUser(ShareSourceInfo user) {
    }

    /**
     * The default answers false even when both pairs are equal, e.g. (1, 42, 1, 42). An
     * implementer that needs a real comparison must override it.
     */
    default boolean isSameUser(int confInstType, long userId, int otherConfInstType, long otherUserId) {
        return false;
    }

    default void updateUnit() {
    }

    default void refresh() {
    }

    default void restartVideo() {
    }

    default void onEvent(ShareSourceInfo info) {
    }

    default void onConfirmed(boolean confirmed) {
    }

    default void onRefresh() {
    }

    default void onContactsSelected(List<RenderPayload> payloads) {
    }

    default void refreshShare() {
    }

    default void doRenderOperations(List<RenderPayload> payloads) {
    }

    default void updateRenderPayloads(List<RenderPayload> payloads) {
    }

    default void checkRender() {
    }

    default void resetRender() {
    }

    default void startRender(ShareSourceInfo info) {
    }

    /**
     * The default ignores isShareOn along with the request itself.
     */
    default void stopRender(boolean isShareOn) {
    }

    default void release2() {
    }

    default void onWatermarkStatusChanged() {
    }

    /**
     * An implementer that does not override these reports 0 for both its conf instance type and
     * its render info.
     */
    default int getConfInstType() {
        return 0;
    }

    default long getRenderInfo() {
        return 0;
    }

    /**
     * Both queries give null unless overridden, so callers of the defaults get no renderer or
     * state object.
     */
    default ShareSourceInfo getRenderer() {
        return null;
    }

    default ShareSourceInfo getState() {
        return null;
    }
}
