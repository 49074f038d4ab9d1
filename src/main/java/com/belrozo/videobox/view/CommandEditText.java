package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;

import us.zoom.proguard.PbxMessageSender;
import us.zoom.uicommon.widget.view.ZMEditText;

/** The chat message edit text. */
public class CommandEditText extends ZMEditText {
    private String sessionId;
    private String messageId;
    private List<String> recipients;

    public CommandEditText(Context context) {
        super(context);
    }

    public CommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommandEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Binds the editor to the session (and the thread's message) whose draft it edits. */
    public void bindSession(String sessionId, String messageId) {
        this.sessionId = sessionId;
        // Recipients are left as they were, so a new session keeps the last draft's recipients
        // until applyRecipients is called.
        this.messageId = messageId;
    }

    /** Takes the recipients a saved draft was addressed to. */
    public void applyRecipients(PbxMessageSender.PbxMessage msg) {
        // Replaces any earlier recipients instead of merging with them.
        recipients = msg.getRecipients();
    }
}
