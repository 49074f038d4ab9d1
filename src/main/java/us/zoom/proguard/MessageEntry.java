/*
 * Mutable pair of a text and a message item; either field can be replaced after construction, and
 * no null checks are made.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.mm.MMMessageItem;

public class MessageEntry {

    private String text;
    private MMMessageItem message;

    public MessageEntry(String text, MMMessageItem message) {
        this.text = text;
        this.message = message;
    }

    public String getText() {
        return text;
    }

    public void setMessage(MMMessageItem message) {
        this.message = message;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MMMessageItem getMessage() {
        return message;
    }
}
