/*
 * Callbacks for changes in a user's audio, video, network, naming, camera and meeting-policy
 * state. Every method has an empty default, so implementers override only the events they need.
 * Several events come in two forms, one with no argument and one carrying UserInstTypeInfos; an
 * implementer that needs both must override each.
 */
package us.zoom.proguard;

public interface UserStatusListener {
    default void onActiveVideoChanged() {
    }

    default void onAfterSwitchCamera() {
    }

    default void onAttentionWhitelistChanged() {
    }

    default void onAudioStatusChanged() {
    }

    default void onAvatarPermissionChanged() {
    }

    default void onBeforeSwitchCamera() {
    }

    default void onNameChanged(ShareSourceInfo shareSourceInfo) {
    }

    default void onNameTagChanged(ShareSourceInfo shareSourceInfo) {
    }

    default void onNetworkRestrictionModeChanged() {
    }

    default void onNetworkStatusChanged() {
    }

    default void onSkintoneChanged(ShareSourceInfo shareSourceInfo) {
    }

    default void onSpotlightStatusChanged() {
    }

    default void onVideoFocusModeWhitelistChanged() {
    }

    default void onVideoStatusChanged() {
    }

    default void onWatermarkStatusChanged() {
    }

    default void onAudioStatusChanged(UserInstTypeInfos userInstTypeInfos) {
    }

    default void onNetworkStatusChanged(UserInstTypeInfos userInstTypeInfos) {
    }

    default void onPictureReady() {
    }

    default void onPictureReady(UserInstTypeInfos userInstTypeInfos) {
    }

    default void onVideoStatusChanged(UserInstTypeInfos userInstTypeInfos) {
    }
}
