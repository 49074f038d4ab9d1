package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import us.zoom.proguard.StickerData;

/**
 * The sticker and emoji panel of the chat input. A sticker picked in one of its pages goes to the
 * listener the chat input sets.
 */
public class StickerInputView extends LinearLayout {
    public interface OnStickerSendListener {
        void onSendSticker(StickerData sticker);
    }

    /**
     * Stays null until the chat input sets it; a later set replaces the earlier listener.
     */
    private OnStickerSendListener listener;

    public StickerInputView(Context context) {
        super(context);
    }

    public StickerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStickerSendListener(OnStickerSendListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener the picked sticker is dropped and nothing is sent.
     */
    public void sendSticker(StickerData sticker) {
        if (listener != null) {
            listener.onSendSticker(sticker);
        }
    }
}
