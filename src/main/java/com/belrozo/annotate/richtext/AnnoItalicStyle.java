/*
 * Toggles a text style built on DefaultTypedItem spans. setSpan flips the inherited checked flag,
 * then applies the base class's applyStyle to the current selection of the given editor. Any
 * exception is logged under the ZMRichText tag and is not thrown on. setEditText stores the editor
 * that getEditText returns.
 */
package com.belrozo.annotate.richtext;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.DefaultTypedItem;

public class AnnoItalicStyle extends AnnoRichTextBaseStyle<DefaultTypedItem> {

    @Override
    protected void featureChangedHook(int feature) {
    }

    @Override
    protected DefaultTypedItem newSpan(int type) {
        return null;
    }

    @Override
    public DefaultTypedItem newSpan() {
        return new DefaultTypedItem();
    }

    @Nullable
    @Override
    public AppCompatEditText getEditText() {
        return mEditText;
    }

    @Override
    public void setSpan(AppCompatEditText edit) {
        // The flag is flipped before applyStyle runs, so the style is applied using the new state.
        mChecked = !mChecked;
        try {
            applyStyle(edit.getEditableText(), edit.getSelectionStart(),
                    edit.getSelectionEnd());
        } catch (Exception ex) {
            ZMLog.e("ZMRichText", ex, "applyStyle error");
        }
    }

    public void setEditText(@Nullable AppCompatEditText editText) {
        mEditText = editText;
    }
}
