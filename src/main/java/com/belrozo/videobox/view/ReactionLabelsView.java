package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

import us.zoom.proguard.EmojiReactionItem;

/**
 * The reactions under a chat message: one label per emoji with how many reacted with it. A tap on
 * a label goes to the message view's reaction listener with the message and the reaction.
 */
public class ReactionLabelsView extends LinearLayout {
    public ReactionLabelsView(Context context) {
        super(context);
        // Labels sit side by side in a single row.
        setOrientation(HORIZONTAL);
    }

    public ReactionLabelsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the item's reactions; with none the labels go. */
    public void setLabels(@Nullable final MMMessageItem item,
                          @Nullable final AbsMessageView.OnClickReactionLabelListener listener) {
        // Old labels go first, so a reused view never keeps another message's reactions.
        removeAllViews();
        List<EmojiReactionItem> reactions = item == null ? null : item.getEmojiReactions();
        if (reactions == null || reactions.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        for (final EmojiReactionItem reaction : reactions) {
            TextView label = new TextView(getContext());
            // The label reads emoji, a space, then the count: three reactions with one emoji show
            // that emoji followed by 3.
            label.setText(reaction.getEmoji() + " " + reaction.getCount());
            // Padding values are raw pixels: 8 left and right, 4 top and bottom.
            label.setPadding(8, 4, 8, 4);
            label.setOnClickListener(v -> {
                // listener may be null; taps then do nothing.
                if (listener != null) {
                    listener.onClickReactionLabel(v, item, reaction);
                }
            });
            addView(label);
        }
        setVisibility(VISIBLE);
    }
}
