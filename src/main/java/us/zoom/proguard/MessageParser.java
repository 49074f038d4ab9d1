package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

/** A PBX text message as the message screens read it: who sent it and when. */
public class MessageParser {
    private final PhoneProtos.PBXMessage message;

    private MessageParser(PhoneProtos.PBXMessage message) {
        this.message = message;
    }

    public static MessageParser parse(PhoneProtos.PBXMessage message) {
        return message == null ? null : new MessageParser(message);
    }

    public PhoneProtos.PBXMessageContact getContact() {
        return message.hasFromContact() ? message.getFromContact() : null;
    }

    /** When the message was created, as the engine gives it. */
    public long getTime() {
        return message.getCreateTime();
    }

    /** The sender's name, else the sender's number. */
    public String getDisplayName() {
        PhoneProtos.PBXMessageContact contact = getContact();
        if (contact == null) {
            return "";
        }
        return StringUtils3.isEmpty(contact.getDisplayName()) ? contact.getPhoneNumber() : contact.getDisplayName();
    }
}
