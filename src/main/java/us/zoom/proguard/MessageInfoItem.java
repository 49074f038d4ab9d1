/*
 * Copies the five message fields of a ZMsgProtos.MCCMessageInfo into a plain object with public
 * mutable fields. fromMessageInfo builds a new instance on each call.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZMsgProtos;

/**
 * message info model
 */
public class MessageInfoItem {

    public String jid;
    public String displayName;
    public String msgId;
    public long msgTime;
    public String msgContent;

    /**
     * messageInfo must be non-null. Each getter's value is stored as returned, with no checks.
     */
    public static MessageInfoItem fromMessageInfo(ZMsgProtos.MCCMessageInfo messageInfo) {
        MessageInfoItem messageInfoItem = new MessageInfoItem();
        messageInfoItem.jid = messageInfo.getJid();
        messageInfoItem.displayName = messageInfo.getDisplayName();
        messageInfoItem.msgId = messageInfo.getMsgId();
        messageInfoItem.msgTime = messageInfo.getMsgTime();
        messageInfoItem.msgContent = messageInfo.getMsgContent();
        return messageInfoItem;
    }
}
