/*
 * Holds a text message with its time and a position code, and copies the message and position to
 * and from a Bundle under KEY_MESSAGE and KEY_POSITION.
 */
package us.zoom.proguard;

import android.os.Bundle;

public class MessageState {

    private long timestamp;
    private String message = "";
    private int position = 2;
    private boolean firstPosition;

    public static final String KEY_MESSAGE = "message";
    public static final String KEY_POSITION = "position";

    private MessageState() {
    }

    public MessageState(String message, long timestamp, boolean firstPosition) {
        this.message = message;
        this.timestamp = timestamp;
        this.firstPosition = firstPosition;
        // firstPosition true gives 1 and false gives 2, the same value as the field default.
        this.position =
            firstPosition ? 1
                : 2;
    }

    /**
     * Reads back only the two keys toBundle writes. A missing key yields an empty message or
     * position 2, and timestamp stays 0 because no key carries it.
     */
    public static MessageState fromBundle(Bundle b) {
        MessageState state = new MessageState();
        state.setMessage(b.getString(KEY_MESSAGE, ""));
        state.setPosition(b.getInt(KEY_POSITION, 2));

        return state;
    }

    private void setPosition(int position) {
        this.position = position;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString(KEY_MESSAGE, message);
        b.putInt(KEY_POSITION, position);

        return b;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return this.timestamp;
    }

    public String getMessage() {
        return this.message;
    }

    public int getPosition() {
        return this.position;
    }
}
