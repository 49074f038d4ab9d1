/*
 * Names the kinds of scene events and scene position updates published as live data.
 */
package com.belrozo.videobox.conference.viewmodel.livedata;

public enum ZmSceneLiveDataType {
    ON_SCENE_CHANGED,
    ON_SCENE_CHANGING,
    SCENE_UIPOS_INFO_CHANGED,
    SCENE_UIPOS_RESOTRE,
    SWITCH_SCENCE
}
