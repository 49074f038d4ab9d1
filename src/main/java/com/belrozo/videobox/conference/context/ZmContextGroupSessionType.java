/*
 * Lists the group session kinds of the conference context as enum constants.
 */
package com.belrozo.videobox.conference.context;

public enum ZmContextGroupSessionType {
    CONF_MAIN,
    CONF_NORMAL,
    CONF_PLIST,
    CONF_RAISEHNAD,
    CONF_VIDEO_EFFECTS
}
