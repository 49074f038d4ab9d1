package com.belrozo.annotate.richtext;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.belrozo.annotate.render.AnnotateTextData;

/**
 * The editor of a whiteboard note or text box. Each change is handed to the listener, and the end
 * of the edit (the box loses focus) once more with isEditOver true. A note is new when its edit
 * began with no text.
 */
public class CDCNoteView extends AppCompatEditText {
    public interface OnEditOverListener {
        void onEditOver(AnnotateTextData data, boolean isEditOver);
    }

    @Nullable
    private OnEditOverListener mListener;
    private boolean mNewCreate;

    public CDCNoteView(Context context) {
        this(context, null);
    }

    public CDCNoteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while the box is unfocused, e.g. text set from code, are not
                // reported.
                if (hasFocus()) {
                    notifyEdit(false);
                }
            }
        });
    }

    public void setOnEditOverListener(@Nullable OnEditOverListener listener) {
        mListener = listener;
    }

    public boolean isNewCreate() {
        return mNewCreate;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Decided at each focus gain, so a note refocused after it has text is no longer new.
            mNewCreate = getText() == null || getText().length() == 0;
        } else {
            // Losing focus always ends the edit, even if nothing changed.
            notifyEdit(true);
        }
    }

    private void notifyEdit(boolean isEditOver) {
        if (mListener != null) {
            // Hands over the live Editable itself, so the data reflects any later edits.
            mListener.onEditOver(new AnnotateTextData(getText()), isEditOver);
        }
    }
}
