package com.belrozo.videobox.view;

/** One in-meeting chat message as the chat list shows it: who sent it to whom, and its text. */
public class ChatMessageInfo {
    public String content;
    public int msgType;
    public boolean isSelfSend;
    public String senderName;
    public long senderId;
    public String receiverName;
    public long receiverId;
    public String name;
    public long nodeId;
    public String guid;
    /** A message to a group (specialType: 0 everyone, 1 hosts and panelists, ...) rather than a person. */
    public boolean isSpecial;
    public int specialType;
    /**
     * specialName, specialNodeId and specialGuid identify the group target, alongside specialType.
     */
    public String specialName;
    public long specialNodeId;
    public String specialGuid;
}
