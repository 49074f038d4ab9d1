package com.belrozo.videobox.confapp.meeting.reaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.proguard.ConfInstMgr;
import us.zoom.videomeetings.R;

/** The row of reactions to send (emojis) and the raise / lower hand button. */
public class ZmEmojiReactionSendingPanel extends LinearLayout {
    /** What the user picked. */
    public interface OnSelectListener {
        /** Raise (true) or lower the hand; true when done. */
        boolean onRaiseHand(boolean raise);

        void onSelectVideoEmojiReaction(int skinToneIndex, int emojiId, boolean isSendNewReaction);

        void onSelectVideoEmojiReaction(String text);
    }

    /** The reactions offered: clap, thumbs up, heart, joy, open mouth, tada. */
    private static final String[] REACTIONS = {"\uD83D\uDC4F", "\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83C\uDF89"};

    private final Button raiseHandButton;
    @Nullable
    private OnSelectListener listener;

    public ZmEmojiReactionSendingPanel(Context context) {
        this(context, null);
    }

    public ZmEmojiReactionSendingPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // reaction is final per loop pass, so each button sends its own string.
        for (final String reaction : REACTIONS) {
            Button button = new Button(context);
            button.setText(reaction);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelectVideoEmojiReaction(reaction);
                }
            });
            // Width 0 with weight 1 shares the row equally among the emoji buttons.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        raiseHandButton = new Button(context);
        raiseHandButton.setOnClickListener(v -> {
            // This asks for the opposite of the current state. The label changes only when the
            // listener reports success.
            if (listener != null && listener.onRaiseHand(!isHandRaised())) {
                updateCurrentStatus();
            }
        });
        addView(raiseHandButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The label starts from the state at creation; later changes need updateCurrentStatus.
        updateCurrentStatus();
    }

    public void setListener(@Nullable OnSelectListener listener) {
        this.listener = listener;
    }

    private static boolean isHandRaised() {
        // The state is read from the base default instance, not the current one. With no myself,
        // the hand counts as lowered.
        CmmUser myself = ConfInstMgr.getInstance().getBaseDefaultConfInst().getMyself();
        return myself != null && myself.getRaiseHandState();
    }

    /** The hand button says lower while my hand is raised. */
    public void updateCurrentStatus() {
        raiseHandButton.setText(isHandRaised() ? R.string.zm_btn_lower_hand : R.string.zm_btn_raise_hand);
    }

    /** The hand button shows only where the meeting allows raising hands. */
    public void refreshBtnVisibility() {
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        // With no status, the hand button is hidden.
        raiseHandButton.setVisibility(status != null && status.isShowRaiseHand() ? View.VISIBLE : View.GONE);
    }
}
