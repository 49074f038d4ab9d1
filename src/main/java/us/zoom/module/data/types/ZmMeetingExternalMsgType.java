package us.zoom.module.data.types;

/**
 * Messages of the meeting module; sent by ordinal.
 */
public enum ZmMeetingExternalMsgType {
    /**
     * These are sent by ordinal, so add new values at the end. Reordering them changes what a sent
     * number means.
     */
    EXT_MSG_USER_CMD_USER_ASSIGNCOHOST,
    EXT_MSG_USER_CMD_BO_MODERATOR_CHANGED
}
