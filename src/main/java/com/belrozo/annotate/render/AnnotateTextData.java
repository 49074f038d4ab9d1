package com.belrozo.annotate.render;

/** The text of a whiteboard note or text box as edited on this side, handed to the engine. */
public class AnnotateTextData {
    private final CharSequence text;

    /**
     * Holds the very CharSequence passed in, so later edits to an Editable show through.
     */
    public AnnotateTextData(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
