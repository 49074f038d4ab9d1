package com.belrozo.videobox.view.mm;

import java.io.Serializable;

/**
 * Where a shared file was posted in a chat: the message (id, send time, whether a thread reply)
 * and its thread, so the chat can jump to it.
 */
public class MMZoomShareAction implements Serializable {
    private final String sharee;
    private final String msgId;
    private final long msgSendTime;
    private final boolean msgIsComment;
    private final String msgThreadId;
    private final long msgThreadTime;

    /**
     * All fields are strings, longs and booleans, so the action can be serialized whole to pass it
     * between screens.
     */
    public MMZoomShareAction(String sharee, String msgId, long msgSendTime, boolean msgIsComment, String msgThreadId, long msgThreadTime) {
        this.sharee = sharee;
        this.msgId = msgId;
        this.msgSendTime = msgSendTime;
        this.msgIsComment = msgIsComment;
        // The thread id and time belong to the message's thread and let the chat open it.
        this.msgThreadId = msgThreadId;
        this.msgThreadTime = msgThreadTime;
    }

    /** The session the file was shared to. */
    public String getSharee() {
        return sharee;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgSendTime() {
        return msgSendTime;
    }

    public boolean getMsgIsComment() {
        return msgIsComment;
    }

    public String getMsgThreadId() {
        return msgThreadId;
    }

    public long getMsgThreadTime() {
        return msgThreadTime;
    }
}
