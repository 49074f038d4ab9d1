/*
 * Immutable holder for one message: an id, text content and a long time value, all set once in the
 * constructor and exposed through getters.
 */
package us.zoom.proguard;

public class CcMessage {

    private final String content;
    private final String msgId;
    private final long time;

    public CcMessage(String msgId, String content, long time) {
        this.msgId = msgId;
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // The output labels the fields mMsgID, mContent and mTime rather than by their Java names,
        // and a null id or content prints as null.
        final StringBuilder sb = new StringBuilder("ZmCcMessage{");
        sb.append("mMsgID='").append(msgId).append('\'');
        sb.append(", mContent='").append(content).append('\'');
        sb.append(", mTime=").append(time);
        sb.append('}');
        return sb.toString();
    }
}
