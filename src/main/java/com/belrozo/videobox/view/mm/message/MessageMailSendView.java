/*
 * Shows a sent mail-style message row. It inflates the send layout, picks a rounded background,
 * and, after the parent class binds the item, turns the message state into a text color, a sending
 * progress indicator and a failure icon.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.proguard.RoundedStateDrawable;
import us.zoom.videomeetings.R;

public class MessageMailSendView extends MessageMailView {

    public MessageMailSendView(Context context) {
        super(context);
    }

    public MessageMailSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageMailSendView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    
    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.zm_message_mail_send_view, this);
    }

    /**
     * Both branches build the six-argument drawable: pinned or highlighted items pass 5 and all
     * others 0. With no item bound, the tail and rounded-bottom flags fall back to false.
     */
    @Override
    protected Drawable getMesageBackgroudDrawable() {
        if (messageItem != null && (messageItem.isPinned || messageItem.isHighlighted)) {
            return new RoundedStateDrawable(getContext(), 5, messageItem.showTail, false, true, messageItem.roundedBottom);
        } else {
            return new RoundedStateDrawable(getContext(), 0, messageItem != null ? messageItem.showTail : false, false, true, messageItem != null ? messageItem.roundedBottom : false);
        }
    }

    @Override
    protected int getTextColor() {
        int colorId = R.color.zm_v2_txt_primary;
        if (messageItem != null && messageItem.isE2E) {
            if (messageItem.messageState == 9
                    || messageItem.messageState == 8) {
                colorId = R.color.zm_v2_txt_desctructive;
            }
        }
        return getResources().getColor(colorId);
    }

    public void setFailed(boolean isFailed) {
        setStatusImage(isFailed, R.drawable.zm_mm_msg_state_fail);
    }

    public void setSending(boolean isSending) {
        if (progressBar != null) {
            progressBar.setVisibility(isSending ? View.VISIBLE : View.GONE);
        }
        if (messageView != null) {
            messageView.setClickable(!isSending);
        }
        if (panelView != null) {
            panelView.setClickable(!isSending);
        }
    }

    @Override
    public void setMessageItem(MMMessageItem messageItem) {
        super.setMessageItem(messageItem);
        setSending(messageItem.messageState == 1
                || (messageItem.isE2E && messageItem.messageState == 3));
        setFailed(messageItem.messageState == 4
                || messageItem.messageState == 5
                || messageItem.messageState == 8
                || messageItem.messageState == 12
                || messageItem.messageState == 11
                || messageItem.messageState == 13);
    }

}
