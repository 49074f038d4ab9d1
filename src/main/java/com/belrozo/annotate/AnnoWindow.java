/*
 * Forwards selection cancel, text measuring and note text updates to native instance methods.
 * These get no handle, only this object, so native code can tell instances apart only by the
 * receiver object.
 */
package com.belrozo.annotate;

import android.text.SpannableString;

public class AnnoWindow {
    private native void cancelSelectImpl();
    private native float getNaturalSizeCDCTextImpl(SpannableString sp, float width, int value, int value2);
    private native void updateNoteAndTextImpl(com.belrozo.annotate.render.AnnotateTextData data);

    public void cancelSelect() {
        cancelSelectImpl();
    }

    public float getNaturalSizeCDCText(SpannableString sp, float width, int value, int value2) {
        return getNaturalSizeCDCTextImpl(sp, width, value, value2);
    }

    /** Writes an edited note's text back to the whiteboard. */
    public void updateNoteAndText(com.belrozo.annotate.render.AnnotateTextData data) {
        updateNoteAndTextImpl(data);
    }
}
