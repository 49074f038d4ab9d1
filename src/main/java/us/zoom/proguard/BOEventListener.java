/*
 * Every callback has an empty default body, so an implementer overrides only the breakout events
 * it needs and ignores the rest.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Callbacks from the breakout session module.
 */
public interface BOEventListener extends Marker {
    default void onBODataReceived(final byte[] dataXML) {
    }

    default void onBOUpdateBtn() {
    }


    default void onBONewBroadcastMessageReceived(@Nullable BoBroadcastMessage broadcastMessage) {
    }

    default void onBOCountDown(@Nullable String roomID) {
    }

    default void onPendingBOStartRequest() {
    }

    default void onBOStopRequestReceived(int optionFromStop) {
    }

    default void onBOMasterConfUserListUpdated(@Nullable BOMasterConfUser boConfUser) {
    }

    /**
     * This name starts with a capital O, unlike the other callbacks, so an override must use this
     * exact spelling.
     */
    default void OnBOTitleChangedWhenStarted(@Nullable String title) {
    }

    default void onShowBOHelpRequestNotified() {
    }

    default void onCloseAllBOTips() {
    }

    default void onHideNormalMsgBtnTip() {
    }
}
