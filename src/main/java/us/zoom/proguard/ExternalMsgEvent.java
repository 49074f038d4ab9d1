package us.zoom.proguard;

/**
 * A message from one module to another: the sending module, the message type within it and
 * its data.
 */
public class ExternalMsgEvent<T> {
    private final int module;
    private final int msgType;
    private final T data;

    public ExternalMsgEvent(int module, int msgType, T data) {
        this.module = module;
        this.msgType = msgType;
        this.data = data;
    }

    public int getMsgType() {
        return msgType;
    }

    public T getData() {
        return data;
    }
}
