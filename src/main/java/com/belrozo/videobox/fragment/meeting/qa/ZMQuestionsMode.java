package com.belrozo.videobox.fragment.meeting.qa;

/** Which questions a Q&A list shows; lists keep the ordinal. */
public enum ZMQuestionsMode {
    /**
     * Lists keep the ordinal, so new modes go at the end and existing ones are never reordered.
     */
    MODE_ATTENDEE_ALL_QUESTIONS,
    MODE_ATTENDEE_MY_QUESTIONS,
    MODE_OPEN_QUESTIONS,
    MODE_ANSWERED_QUESTIONS,
    MODE_DISMISSED_QUESTIONS
}
