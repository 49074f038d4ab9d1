/*
 * Pairs a message type with an optional payload, both set once in the constructor and only read
 * after that. toString prints both values.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;

/**
 * A message between the meeting's UI parts inside the app, with optional data.
 */
public class ConfInnerMsg<T> {
    @NonNull
    private final ZmConfInnerMsgType msgType;
    /**
     * Can be null, because the constructor does not check it. In toString, string concatenation
     * prints a null payload as "null".
     */
    private final T data;

    public ConfInnerMsg(@NonNull ZmConfInnerMsgType msgType, T data) {
        this.msgType = msgType;
        this.data = data;
    }

    @NonNull
    public ZmConfInnerMsgType getType() {
        return msgType;
    }

    public ZmConfInnerMsgType getMsgType() {
        return msgType;
    }

    public T getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConfInnerMsg{msgType=" + msgType + ", data=" + data + '}';
    }
}
