package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.List;

/**
 * What one or more speakers said at a time (milliseconds), with the places where a search matched
 * in the text (offsets, all of one length; -1 when nothing is highlighted).
 */
public class SpeechItem extends TranscriptionItem {
    private final List<PhoneProtos.CmmSIPEntityProto> speakers;
    private final String text;
    private final long timestamp;
    private final int highlightLength;
    private final List<Integer> highlightOffsets;

    public SpeechItem(List<PhoneProtos.CmmSIPEntityProto> speakers, String text, long timestamp,
            int highlightLength, List<Integer> highlightOffsets) {
        // The lists are stored as given, not copied, so later changes by the caller show through
        // here.
        this.speakers = speakers;
        this.text = text;
        this.timestamp = timestamp;
        this.highlightLength = highlightLength;
        this.highlightOffsets = highlightOffsets;
    }

    public List<PhoneProtos.CmmSIPEntityProto> getSpeakers() {
        return speakers;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getHighlightLength() {
        return highlightLength;
    }

    /**
     * Each offset together with getHighlightLength marks the text from offset up to offset +
     * length. For example, offset 4 with length 3 covers characters 4 to 6.
     */
    public List<Integer> getHighlightOffsets() {
        return highlightOffsets;
    }
}
