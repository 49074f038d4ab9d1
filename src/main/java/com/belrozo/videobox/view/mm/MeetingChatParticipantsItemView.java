/*
 * Inflates a buddy item layout into itself at construction; setBuddyInfo then writes the buddy's
 * screen name into that layout's name view.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.videomeetings.R;

/** One row of a meeting chat's participant list: the participant's name. */
public class MeetingChatParticipantsItemView extends LinearLayout {
    public MeetingChatParticipantsItemView(Context context) {
        super(context);
        View.inflate(context, R.layout.zm_mm_chat_buddy_item, this);
    }

    /**
     * Looks the name view up on each call, so the inflated layout must contain txtScreenName.
     */
    public void setBuddyInfo(ZmBuddyMetaInfo buddy) {
        ((TextView) findViewById(R.id.txtScreenName)).setText(buddy.getScreenName());
    }
}
