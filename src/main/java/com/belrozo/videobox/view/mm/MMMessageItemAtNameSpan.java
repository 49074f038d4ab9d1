package com.belrozo.videobox.view.mm;

/** Where an @mention stands in a message's text: from start to end (exclusive). */
public class MMMessageItemAtNameSpan {
    /**
     * Offsets into the message text. No check ensures start <= end or that both lie within the
     * text.
     */
    public int start;
    public int end;

    public MMMessageItemAtNameSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
