/*
 * Mutable holder around one MMMessageItem reference that callers can read or swap after
 * construction; any value is stored as given, null included.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.mm.MMMessageItem;

public class MessageItemHolder {

    private MMMessageItem messageItem;

    public MessageItemHolder(MMMessageItem messageItem) {
        this.messageItem = messageItem;
    }

    public MMMessageItem getMessageItem() {
        return messageItem;
    }

    public void setMessageItem(MMMessageItem messageItem) {
        this.messageItem = messageItem;
    }
}
