package us.zoom.proguard;

/**
 * A message from one module to the others: the sending module, the message type and its data.
 */
public class ExternalMsgEvent<T> {
    private final int moduleType;
    private final int msgType;
    private final T data;

    /**
     * The fields are final, but data is held as given, so a mutable payload can still change.
     */
    public ExternalMsgEvent(int moduleType, int msgType, T data) {
        this.moduleType = moduleType;
        this.msgType = msgType;
        this.data = data;
    }

    public int getModuleType() {
        return moduleType;
    }

    public int getMsgType() {
        return msgType;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // data is printed through its own toString.
        return "ExternalMsgEvent{moduleType=" + moduleType + ", msgType=" + msgType + ", data=" + data + "}";
    }
}
