/*
 * The shorter constructors default the polling answer and sub-message to null and the depth to 0.
 * Every instance sets the inherited position to 1 and depth to the given value.
 */
package us.zoom.proguard;

public class MessageItem extends BaseItem {
    public MessageItem(String message) {
        this(message, null);
    }

    public MessageItem(String message, PollingAnswer pollingAnswer) {
        this(message, pollingAnswer, null);
    }

    public MessageItem(String message, PollingAnswer pollingAnswer, String subMessage) {
        this(message, pollingAnswer, subMessage, 0);
    }

    public MessageItem(String message, PollingAnswer pollingAnswer, String subMessage, int depth) {
        super(message, pollingAnswer, subMessage);
        this.position = 1;
        this.depth = depth;
    }
}
