/*
 * Keeps the cursor pinned to the end of the text: any change to the selection is collapsed back to
 * the text length.
 */
package com.belrozo.annotate.share.selectcontact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SelectEndEditText extends AppCompatEditText {

    public SelectEndEditText(Context context) {
        super(context);
    }

    public SelectEndEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectEndEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets the base class record the new selection, then moves the cursor to the end, so a tap or
     * drag inside the text cannot leave a cursor or range in the middle. Nothing happens while
     * there is no text object.
     */
    @SuppressLint("UnsafeSetSelection")
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        if (text != null) {
            setSelection(text.length());
        }
    }
}
