package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.zoom.videomeetings.R;

/**
 * The meeting's bottom toolbar. Which of its buttons show is a bit mask: 0x2 audio, 0x40 raise
 * hand, 0x80 Q&A, 0x100 chats, 0x400 reactions.
 */
public class ConfToolbar extends LinearLayout {
    /**
     * Pairs of {mask bit, button id}. A new button needs its own pair here, with a bit that no
     * other entry uses.
     */
    private static final int[][] BUTTON_BITS = {{0x2, R.id.btnAudio}, {0x40, R.id.btnRaiseHand},
            {0x80, R.id.btnQA}, {0x100, R.id.btnChats}, {0x400, R.id.btnReactions}};

    public ConfToolbar(Context context) {
        super(context);
    }

    public ConfToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtons(int buttons) {
        for (int[] bit : BUTTON_BITS) {
            View button = findViewById(bit[1]);
            // Buttons absent from the inflated layout are skipped, and bits not in the table are
            // ignored.
            if (button != null) {
                // For example, 0x142 shows audio, raise hand and chats, and hides Q&A and
                // reactions.
                button.setVisibility((buttons & bit[0]) != 0 ? VISIBLE : GONE);
            }
        }
    }

    /** The chats button shows the count of unread messages. */
    public void setChatsButton(int unreadCount) {
        View button = findViewById(R.id.btnChats);
        // A count of zero or less clears the badge; a chats button that is not a TextView is left
        // as it is.
        if (button instanceof TextView) {
            ((TextView) button).setText(unreadCount > 0 ? String.valueOf(unreadCount) : "");
        }
    }
}
