/*
 * Toggles a CodeSpan style on the selection of the given edit text. Each setSpan call flips
 * mChecked and then passes the selection bounds to the inherited applyStyle, ignoring any
 * exception that this raises.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.proguard.CodeSpan;

public class AnnoUnderlineStyle extends AnnoRichTextBaseStyle<CodeSpan> {

    @Override
    protected CodeSpan newSpan(int color) {
        return null;
    }

    @Override
    public CodeSpan newSpan() {
        return new CodeSpan();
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
        // The flip happens outside the try block, so a failed apply still leaves the toggled
        // state.
        mChecked = !mChecked;

        try {
            Editable editable = richTextView.getEditableText();
            int start = richTextView.getSelectionStart();
            int end = richTextView.getSelectionEnd();
            applyStyle(editable, start, end);
        } catch (Exception e) {
        }
    }
}
