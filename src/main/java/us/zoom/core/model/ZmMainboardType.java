package us.zoom.core.model;

/**
 * Which app process a mainboard and its modules belong to: chat or video meeting.
 */
public enum ZmMainboardType {
    /**
     * Declaration order fixes ordinal(); reordering changes any ordinal that is stored or passed
     * on.
     */
    zChatApp,
    zVideoApp
}
