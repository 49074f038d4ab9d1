package us.zoom.module.api.zapp.internal;

/**
 * An action the apps lobby asks its host screen to take.
 */
public enum LobbyAction {
    SHOW, HIDE, REMOVE
}
