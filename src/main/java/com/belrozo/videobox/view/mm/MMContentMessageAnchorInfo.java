package com.belrozo.videobox.view.mm;

import java.io.Serializable;

/**
 * Where a chat message screen opens: the session, the message (id and send/server time), its
 * thread, whether it is a comment, and whether it was opened from the pinned message.
 */
public class MMContentMessageAnchorInfo implements Serializable {
    /**
     * Instances travel in a Bundle as Serializable, so every field added here must be serializable
     * too. MMCommentsFragment.buildArguments accepts an anchor only when the session id and
     * message guid are set.
     */
    private String mSessionId;
    private String mMsgGuid;
    private long mSendTime;
    private long mServerTime;
    private String mThrId;
    private long mThrSvr;
    private boolean mComment;
    private boolean mFromPin;
    private int mType;

    public String getSessionId() { return mSessionId; }
    public void setSessionId(String sessionId) { mSessionId = sessionId; }
    public String getMsgGuid() { return mMsgGuid; }
    public void setMsgGuid(String msgGuid) { mMsgGuid = msgGuid; }
    public long getSendTime() { return mSendTime; }
    public void setSendTime(long sendTime) { mSendTime = sendTime; }
    public long getServerTime() { return mServerTime; }
    public void setServerTime(long serverTime) { mServerTime = serverTime; }
    public String getThrId() { return mThrId; }
    public void setThrId(String thrId) { mThrId = thrId; }
    public long getThrSvr() { return mThrSvr; }
    public void setThrSvr(long thrSvr) { mThrSvr = thrSvr; }
    public boolean isComment() { return mComment; }
    public void setComment(boolean comment) { mComment = comment; }
    public boolean isFromPin() { return mFromPin; }
    public void setFromPin(boolean fromPin) { mFromPin = fromPin; }
    public int getmType() { return mType; }
    public void setmType(int type) { mType = type; }
}
