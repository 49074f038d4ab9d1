/*
 * Applies a ColorSpan in the color most recently chosen. The color is kept in mColor, which both
 * onPickColor and featureChangedHook update, so the no-argument newSpan uses the latest color.
 * Colors reach the text only through onPickColor, because setSpan is empty.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.proguard.ColorSpan;

public class AnnoTextColorStyle extends AnnoRichTextBaseDynamicStyle<ColorSpan> {
    private int mColor;

    @Override
    protected ColorSpan newSpan(int color) {
        return new ColorSpan(color);
    }

    @Override
    protected void featureChangedHook(int color) {
        mColor = color;
    }

    @Override
    public ColorSpan newSpan() {
        return new ColorSpan(mColor);
    }

    @Override
    public AppCompatEditText getEditText() {
        return mEditText;
    }

    public void onPickColor(int color, boolean changeEditText) {
        mChecked = true;
        mColor = color;
        // With no edit text attached, only the checked state and the color are stored.
        if (mEditText != null) {
            Editable editable = mEditText.getEditableText();
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            // A collapsed selection still passes this check. For example, start 5 and end 5 give
            // an empty range at the caret.
            if (end >= start) {
                applyNewStyle(editable, start, end, color);
            }
        }
    }

    @Override
    public void setSpan(AppCompatEditText richTextView) {
    }
}
