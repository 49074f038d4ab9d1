package com.belrozo.videobox.view.btrecycle;

/** The kinds of button of the meeting's scrolling bottom toolbar. */
public enum ZmBottomRecyclerItemType {
    /**
     * Order matters: ConfRecycleToolbar finds each type's button at the type's ordinal.
     */
    TYPE_AUDIO,
    TYPE_VIDEO,
    TYPE_PARTICIPANTS,
    TYPE_SHARE,
    TYPE_MORE
}
