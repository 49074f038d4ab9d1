/*
 * Colors the background of selected text in the annotation editor. A picked color is stored and
 * applied to the current selection. The parameterless newSpan reuses the stored color, while the
 * int overload takes an explicit one.
 */
package com.belrozo.annotate.richtext;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.SolidBackgroundColorSpan;
import us.zoom.proguard.StringConcatHelper;

public class AnnoBackgroundColorStyle extends AnnoRichTextBaseDynamicStyle<SolidBackgroundColorSpan> {

    /**
     * Last picked or reported color.
     */
    private int mColor;

    @Override
    public AppCompatEditText getEditText() {
        return mEditText;
    }

    @Override
    protected SolidBackgroundColorSpan newSpan(int color) {
        return new SolidBackgroundColorSpan(color);
    }

    @Override
    public SolidBackgroundColorSpan newSpan() {
        return new SolidBackgroundColorSpan(mColor);
    }

    @Override
    protected void featureChangedHook(int color) {
        mColor = color;
    }

    /**
     * The isTextColor flag is only logged and does not change how the color is applied.
     */
    public void onPickColor(int color, boolean isTextColor) {
        ZMLog.i("ZMRichText", StringConcatHelper.concat("isTextColor: ", isTextColor));
        // Marks the style active and stores the color before applying it, so later parameterless
        // spans share that color.
        mChecked = true;
        mColor = color;
        if (mEditText != null) {
            Editable text = mEditText.getEditableText();
            int nStart = mEditText.getSelectionStart();
            int nEnd = mEditText.getSelectionEnd();
            // The range is applied only when the end is not before the start; an empty selection
            // such as 5..5 still reaches applyNewStyle.
            if (nEnd >= nStart) {
                applyNewStyle(text, nStart, nEnd, color);
            }
        }
    }

    @Override
    public void setSpan(AppCompatEditText editText) {
    }
}
