/*
 * Builds its two text rows in code: the constructors all call init, so the topic and time views
 * exist before any setter runs. setMeetingInfo fills them from a card info, and getCopyString
 * reads back whatever they currently show. The notes flag and the message item are only stored
 * here.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import us.zoom.proguard.MeetingChatCardInfo;
import us.zoom.proguard.TimeFormatUtils;

/**
 * The card of a meeting inside a chat message: its topic and when it ran. The copy string is what
 * copying the message copies (topic and time, one a line).
 */
public class MMMeetingCardInfoView extends LinearLayout {
    private TextView topicView;
    private TextView timeView;
    private boolean isMyNotes;
    @Nullable
    private MMMessageItem messageItem;

    public MMMeetingCardInfoView(Context context) {
        super(context);
        init();
    }

    public MMMeetingCardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MMMeetingCardInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Topic first, then time. getCopyString depends on the same order.
     */
    private void init() {
        setOrientation(VERTICAL);
        topicView = new TextView(getContext());
        timeView = new TextView(getContext());
        addView(topicView);
        addView(timeView);
    }

    /** The card in the user's own meeting notes (true) or in a chat. */
    public void setIsMyNotes(boolean isMyNotes) {
        this.isMyNotes = isMyNotes;
    }

    public void setMmMessageItem(@Nullable MMMessageItem messageItem) {
        this.messageItem = messageItem;
    }

    /** Shows the meeting; cardType is the card's state as the message holds it. */
    public void setMeetingInfo(@Nullable MeetingChatCardInfo meetingInfo, int cardType) {
        // A null card clears both rows, so a recycled card never keeps the previous meeting's
        // text.
        if (meetingInfo == null) {
            topicView.setText("");
            timeView.setText("");
            return;
        }
        topicView.setText(meetingInfo.topic);
        // If the meeting has ended (endTime after startTime), the row shows the range between
        // them. Otherwise it shows the start alone. For example, startTime 5000 with endTime 0
        // takes the start-only branch.
        timeView.setText(meetingInfo.endTime > meetingInfo.startTime
                ? TimeFormatUtils.formatDurationBetween(getContext(), meetingInfo.startTime, meetingInfo.endTime)
                : TimeFormatUtils.formatDateTimeMedium(getContext(), meetingInfo.startTime));
    }

    public String getCopyString() {
        // Built from the views' current text. For an empty card this is just a newline.
        return topicView.getText() + "\n" + timeView.getText();
    }
}
