/*
 * Shows a fixed meeting-ended row from its own layout. Binding only runs the base class's
 * reaction-label and avatar setup, and the view reports null for its avatar, message item, screen
 * location and reaction view.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.videomeetings.R;

public class MessageMeetEndView extends AbsMessageView {
    public MessageMeetEndView(Context context) {
        super(context);
        initViews();
    }

    public MessageMeetEndView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    private void initViews() {
        inflateLayout();
    }

    /**
     * hideScreenName is ignored and the item is never stored, so bindMessage and setMessageItem
     * behave the same.
     */
    @Override
    public void bindMessage(MMMessageItem mMMessageItem, boolean hideScreenName) {
        setupReactionLabelAndAvatarView(mMMessageItem);
    }

    protected void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_message_meeting_end, this);
    }

    @Override
    public AvatarView getAvatarView() {
        return null;
    }

    @Override
    public MMMessageItem getMessageItem() {
        return null;
    }

    @Override
    public Rect getMessageLocationOnScreen() {
        return null;
    }

    @Override
    public ReactionLabelsView getReactionLabelView() {
        return null;
    }

    @Override
    public void setMessageItem(MMMessageItem mMMessageItem) {
        setupReactionLabelAndAvatarView(mMMessageItem);
    }
}
