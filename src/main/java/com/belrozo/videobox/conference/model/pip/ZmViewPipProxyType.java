package com.belrozo.videobox.conference.model.pip;

/** The view a picture-in-picture proxy shows or hides. */
public enum ZmViewPipProxyType {
    /**
     * The names keep their mixed case, and valueOf needs the exact spelling.
     */
    annotatePanel,
    ToolbarDrawingBtn
}
