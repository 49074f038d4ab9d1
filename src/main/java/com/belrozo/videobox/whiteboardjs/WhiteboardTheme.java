package com.belrozo.videobox.whiteboardjs;

/** The theme sent to the whiteboard page: its key ("darkmode") and value ("true" or "false"). */
public class WhiteboardTheme {
    /**
     * Stored as given; the value is not checked against "true" or "false".
     */
    private final String key;
    private final String value;

    public WhiteboardTheme(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
