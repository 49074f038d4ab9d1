package com.belrozo.videobox.share.model;

/** Read back by ordinal (ZmCommonShareUtils.getShareContentViewType); UnKnown stays first. */
public enum ShareContentViewType {
    UnKnown,
    IMAGE,
    WebView,
    PDF,
    /**
     * Add new types after CameraPic; inserting one earlier shifts every later ordinal and misreads
     * stored values.
     */
    WhiteBoard,
    DrawView,
    Camera,
    CameraPic
}
