package com.belrozo.videobox.whiteboardjs;

/** A setting sent to the whiteboard page: its key and a text value. */
public class WhiteboardSendMsgStrInfo {
    private final String key;
    private final String value;

    /**
     * Both fields are fixed at construction and have no setters.
     */
    public WhiteboardSendMsgStrInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
