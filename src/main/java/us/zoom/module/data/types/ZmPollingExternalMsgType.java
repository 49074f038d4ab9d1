package us.zoom.module.data.types;

/**
 * Messages of the polling module; sent by ordinal.
 */
public enum ZmPollingExternalMsgType {
    /**
     * These are sent by ordinal, so add new values at the end. Reordering them changes what a sent
     * number means.
     */
    EXT_MSG_POLLING_STATUS_CHANGED,
    EXT_MSG_POLLING_SUMBMIT,
    EXT_MSG_POLLING_RETRIEVE_DOC_FAILED,
    EXT_MSG_POLLING_USER_INTERACTION
}
