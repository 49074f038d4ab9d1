package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import us.zoom.proguard.MessageInfoItem;
import us.zoom.videomeetings.R;

/** One row of a meeting chat's message list: who sent it and what they wrote. */
public class MeetingChatMessageItemView extends LinearLayout {
    public MeetingChatMessageItemView(Context context) {
        super(context);
        // The row layout is inflated into this view itself, so the ids looked up below are its
        // children.
        View.inflate(context, R.layout.zm_meeting_chat_message_item_view, this);
    }

    /**
     * The views are looked up on every call; item must not be null.
     */
    public void setMessageItem(MessageInfoItem item) {
        ((TextView) findViewById(R.id.txtScreenName)).setText(item.displayName);
        ((TextView) findViewById(R.id.txtMessage)).setText(item.msgContent);
    }
}
