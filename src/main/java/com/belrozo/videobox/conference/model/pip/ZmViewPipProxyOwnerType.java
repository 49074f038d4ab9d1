package com.belrozo.videobox.conference.model.pip;

/** The screen whose views a picture-in-picture proxy belongs to. */
public enum ZmViewPipProxyOwnerType {
    /**
     * This is the only owner, so each proxy belongs to the main meeting screen.
     */
    CONF_MAIN_UI
}
