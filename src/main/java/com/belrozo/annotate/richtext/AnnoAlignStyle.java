/*
 * Applies paragraph alignment to the annotation editor's text by turning alignment-type spans into
 * the platform's AlignmentSpan.Standard. Types 0, 1 and 2 map to normal, center and opposite
 * alignment, and any other type adds no span. changeSpanInsideStyle covers a given range. setSpan
 * always centers the whole text of the stored editor.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.proguard.TextAlignmentSpan;

public class AnnoAlignStyle extends AnnoRichTextBaseStyle<TextAlignmentSpan> {

    private int mType = 0;

    @Override
    public EditText getEditText() {
        return mEditText;
    }

    @Override
    protected TextAlignmentSpan newSpan(int type) {
        return new TextAlignmentSpan(type);
    }

    @Override
    public TextAlignmentSpan newSpan() {
        return new TextAlignmentSpan();
    }

    /**
     * Adds a platform span alongside the given one over nStart..nEnd; the flag makes text typed at
     * nEnd extend the alignment, while text typed at nStart does not.
     */
    @Override
    protected void changeSpanInsideStyle(Editable text, int nStart, int nEnd,
            TextAlignmentSpan span) {
        AlignmentSpan.Standard inlineSpan = null;
        // alignment types: 0 normal, 1 center, 2 opposite
        switch (span.getAlignmentType()) {
            case 0:
                inlineSpan = new AlignmentSpan.Standard(
                        Layout.Alignment.ALIGN_NORMAL);
                break;
            case 2:
                inlineSpan = new AlignmentSpan.Standard(
                        Layout.Alignment.ALIGN_OPPOSITE);
                break;
            case 1:
                inlineSpan = new AlignmentSpan.Standard(
                        Layout.Alignment.ALIGN_CENTER);
                break;
            default:
                break;
        }
        if (inlineSpan != null) {
            text.setSpan(inlineSpan, nStart, nEnd,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    @Override
    protected void featureChangedHook(int type) {
        // Records the latest requested type.
        mType = type;
    }

    @Override
    public void setSpan(AppCompatEditText editText) {
        // The editText argument is not read; only the stored editor is used, and nothing happens
        // while it is null.
        if (mEditText != null) {
            Editable text = mEditText.getEditableText();
            // Fixed type 1, so the switch below always takes the center branch.
            TextAlignmentSpan span = new TextAlignmentSpan(1);
            int length = mEditText.length();

            AlignmentSpan.Standard inlineSpan = null;
            switch (span.getAlignmentType()) {
                case 0:
                    inlineSpan = new AlignmentSpan.Standard(
                            Layout.Alignment.ALIGN_NORMAL);
                    break;
                case 2:
                    inlineSpan = new AlignmentSpan.Standard(
                            Layout.Alignment.ALIGN_OPPOSITE);
                    break;
                case 1:
                    inlineSpan = new AlignmentSpan.Standard(
                            Layout.Alignment.ALIGN_CENTER);
                    break;
                default:
                    break;
            }
            if (inlineSpan != null) {
                // Covers 0..length, for example 0..3 for "abc"; typing a fourth character at the
                // end grows it to 0..4.
                text.setSpan(inlineSpan, 0, length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }
}
