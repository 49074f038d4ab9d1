/*
 * Lets a button open a font-size popup for an EditText and applies the picked value as a span over
 * the current selection. A click shows a lazily built FontSizePopup, which reports back through
 * onFontPicker. onFontPicker records the value in selectedFont and styles any non-empty selection.
 * applySpanType also sets selectedFont, and createCurrentSpan and applyFontSize read it.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class EditTextFontPicker extends SpanTypeEditor<FontPickerState> implements FontPickerListener {
    private FontSizePopup popup;
    private int selectedFont = 1;

    public EditTextFontPicker(Context context, EditText editText, ImageView button) {
        super(context);
        this.editText = editText;
        this.button = button;
        if (button != null) {
            setListenerForButton(button);
        }
    }

    private void showPopup() {
        EditText editText = getEditText();
        if (popup == null) {
            // Built on the first click and reused afterwards, with this object as its listener.
            popup = new FontSizePopup(context,this, 0);
        }
        popup.showAsDropDown(editText, 200, 0);
    }

    @Override
    protected void applySpanType(int type) {
        selectedFont = type;
    }

    @Override
    protected void applyFontSize(Editable editable, int start, int end, FontPickerState state) {
        // Reapplies the span only when the existing value differs from selectedFont; a range
        // already at value 2 is left alone when 2 is selected.
        int value = state.getValue();
        if (value != selectedFont) applySpanRange(editable, start, end, selectedFont);
    }

    @Override
    public FontPickerState createCurrentSpan() {
        return new FontPickerState(selectedFont);
    }

    @Override
    protected FontPickerState createSpan(int type) {
        return new FontPickerState(type);
    }
    @Override
    public ImageView getButton(){
        return button;
    }
    @Override
    public EditText getEditText(){
        return editText;
    }
    @Override
    public void onFontPicker(int font) {
        setChecked(true);
        selectedFont = font;
        if (editText != null) {
            EditText editText = this.editText;
            Editable editable = editText.getEditableText();
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // With a selection from 3 to 8, the span covers that range. With a bare cursor, where
            // start equals end, only selectedFont changes.
            if (end > start) {
                applySpanRange(editable, start, end, font);
            }
        }
    }
    @Override
    public void setListenerForButton(@NonNull ImageView button) {
        button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
    }
}
