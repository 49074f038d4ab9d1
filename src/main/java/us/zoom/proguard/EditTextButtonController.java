/*
 * Applies a ColorSpan to the selected text of an EditText, with the span built from an int value.
 * setPosition stores that value and passes the current selection range to applySpanRange.
 * createCurrentSpan builds its span from the stored value, while createSpan uses the value it is
 * given.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

public class EditTextButtonController extends SpanTypeEditor<ColorSpan> {

    /**
     * Holds the latest span value, written by setPosition or applySpanType and read by
     * createCurrentSpan.
     */
    private int position;

    public EditTextButtonController(Context context, EditText editText, ImageView button) {
        super(context);
        this.editText = editText;
        this.button = button;
    }

    @Override
    protected void applySpanType(int newSpanType) {
        this.position = newSpanType;
    }

    public void setPosition(int position, boolean setPopup) {
        // editing is set before the null check on button, so it stays true even when the method
        // returns early.
        editing = true;
        if (button == null) {
            return;
        }
        button.post(new Runnable() {
            @Override
            public void run() {
                if (button == null) {
                }
            }
        });
        // Stored before the selection is read, so spans built later by createCurrentSpan use the
        // new value.
        this.position = position;
        if (editText != null) {
            Editable textNew = editText.getEditableText();
            // A cursor with no text selected gives equal start and end, and that range still
            // passes the check below.
            int selectStart = editText.getSelectionStart();
            int selectEnd = editText.getSelectionEnd();
            // Only applies the span to a valid selection range.
            if (selectEnd >= selectStart) {
                applySpanRange(textNew, selectStart, selectEnd, position);
            }
        }
    }

    @Override
    public ColorSpan createCurrentSpan(){
        return new ColorSpan(position);
    }

    @Override
    protected ColorSpan createSpan(int position){
        return new ColorSpan(position);
    }

    @Override
    public ImageView getButton() {
        return button;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public void setListenerForButton(ImageView newButton) {
    }
}
