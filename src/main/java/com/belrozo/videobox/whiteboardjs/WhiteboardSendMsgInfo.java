package com.belrozo.videobox.whiteboardjs;

/** A setting sent to the whiteboard page: its key and an on/off value. */
public class WhiteboardSendMsgInfo {
    private final String key;
    private final boolean value;

    /**
     * Both fields are fixed at construction and have no setters.
     */
    public WhiteboardSendMsgInfo(String key, boolean value) {
        this.key = key;
        this.value = value;
    }
}
