/*
 * Toggles a RichTextStrikeSpan style on the edit text's current selection. Each setSpan call first
 * flips mChecked and then hands the selection range to the inherited applyStyle.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.proguard.RichTextStrikeSpan;

public class AnnoStrikethroughStyle extends AnnoRichTextBaseStyle<RichTextStrikeSpan> {

    @Override
    protected RichTextStrikeSpan newSpan(int color) {
        return null;
    }

    @Override
    public RichTextStrikeSpan newSpan() {
        return new RichTextStrikeSpan();
    }

    @Override
    protected void featureChangedHook(int color) {
    }

    @Override
    public AppCompatEditText getEditText() {
        return mEditText;
    }

    public void setEditText(AppCompatEditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void setSpan(AppCompatEditText richTextView) {
        // The flag is flipped before the try block, so it changes even when reading the selection
        // or applying the style throws.
        mChecked = !mChecked;
        // Any exception is swallowed. The only lasting effect is then the toggled mChecked.
        try {
            Editable editable = richTextView.getEditableText();
            int start = richTextView.getSelectionStart();
            int end = richTextView.getSelectionEnd();
            applyStyle(editable, start, end);
        } catch (Exception e) {
        }
    }
}
