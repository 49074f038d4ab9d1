/*
 * Wraps one PBXMessage and derives display values from it on each call, without caching. parse
 * returns null for a null message, so every instance holds a non-null message. The sender comes
 * from the optional from-contact. getContact, isFromSelf and getDisplayName all handle that
 * contact being absent.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.List;

/** A PBX text message as the message screens read it: who sent it, when, and its files. */
public class MessageParser {
    private final PhoneProtos.PBXMessage message;

    private MessageParser(PhoneProtos.PBXMessage message) {
        this.message = message;
    }

    public static MessageParser parse(PhoneProtos.PBXMessage message) {
        return message == null ? null : new MessageParser(message);
    }

    public PhoneProtos.PBXMessageContact getContact() {
        // Returns null when the message has no sender contact set.
        return message.hasFromContact() ? message.getFromContact() : null;
    }

    /** The files the message carries, in its order. */
    public List<PbxFileItem> getFileItems() {
        List<PbxFileItem> items = new ArrayList<>();
        for (PhoneProtos.PBXFile file : message.getFilesList()) {
            // Each file becomes one PbxFileItem, so a message with no files yields an empty list,
            // never null.
            items.add(PbxFileItem.fromPbxFile(file));
        }
        return items;
    }

    /** Whether I sent it: the sender is my own account. */
    public boolean isFromSelf() {
        PhoneProtos.PBXMessageContact contact = getContact();
        // The sender's jid is compared with the current user's jid through isSameString. A message
        // without a contact never counts as mine.
        return contact != null && StringUtils.isSameString(CurrentUserInfo.getJid(), contact.getJid());
    }

    /** The one line a session list shows for a message: its text on one line. */
    public String getBriefText() {
        return buildBriefText(message.getText(), null);
    }

    /**
     * A message's text on one line (line breaks become spaces); with no text, the recipients it
     * is addressed to, comma separated.
     */
    public static String buildBriefText(String text, List<String> recipients) {
        if (!StringUtils.isEmpty(text)) {
            // Only '\n' is replaced, then both ends are trimmed, so "a\nb " becomes "a b".
            return text.replace('\n', ' ').trim();
        }
        // For example, recipients ["Ann", "Bo"] give "Ann, Bo". getBriefText passes null, so a
        // message with empty text gives "".
        return recipients == null ? "" : android.text.TextUtils.join(", ", recipients);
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
        // An empty display name falls back to the phone number.
        return StringUtils.isEmpty(contact.getDisplayName()) ? contact.getPhoneNumber() : contact.getDisplayName();
    }
}
