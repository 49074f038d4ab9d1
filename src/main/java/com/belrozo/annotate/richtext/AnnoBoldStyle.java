/*
 * Toggles bold on the editor's current selection. Each setSpan call flips the checked state and
 * then hands the selection range to the shared applyStyle.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.proguard.BoldSpan;

public class AnnoBoldStyle extends AnnoRichTextBaseStyle<BoldSpan> {

    public void setEditText(AppCompatEditText editText) {
        mEditText = editText;
    }

    @Override
    public AppCompatEditText getEditText() {
        return mEditText;
    }

    @Override
    protected BoldSpan newSpan(int type) {
        return null;
    }

    @Override
    public BoldSpan newSpan() {
        return new BoldSpan();
    }

    @Override
    protected void featureChangedHook(int type) {
    }

    @Override
    public void setSpan(AppCompatEditText editText) {
        // Flipped before applyStyle runs, so the first call sets it true and a second call sets it
        // false.
        mChecked = !mChecked;
        try {
            // Works on the passed editText rather than the stored one; any exception from here on
            // is swallowed and the toggled state stays as it is.
            Editable editable = editText.getEditableText();
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();
            applyStyle(editable, selectionStart, selectionEnd);
        } catch (Exception e) {

        }
    }
}
