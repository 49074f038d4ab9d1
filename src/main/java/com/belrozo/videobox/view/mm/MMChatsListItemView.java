/*
 * Shows one chat session as a row. The constructor inflates the row layout into this view and
 * keeps its three text views, and setSessionItem fills them from a session item.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.MMSessionItem;
import us.zoom.videomeetings.R;

/** A chat session's row: its title, its last message and the time of its last activity. */
public class MMChatsListItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView timeView;

    public MMChatsListItemView(@NonNull Context context) {
        super(context);
        View.inflate(context, R.layout.zm_mm_chats_list_item, this);
        titleView = findViewById(R.id.txtTitle);
        messageView = findViewById(R.id.txtMessage);
        timeView = findViewById(R.id.txtTime);
    }

    public void setSessionItem(@Nullable MMSessionItem item) {
        titleView.setText(item == null ? null : item.getTitle());
        messageView.setText(item == null ? null : item.getMessage());
        // A null item clears all three fields. A time stamp of zero or less leaves the time blank
        // instead of formatting it, so a session with stamp 0 shows no time.
        timeView.setText(item == null || item.getTimeStamp() <= 0 ? "" : item.formatTime(getContext(), item.getTimeStamp()));
    }
}
