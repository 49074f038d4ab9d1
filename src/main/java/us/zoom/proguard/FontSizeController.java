/*
 * Edits font size spans in an EditText. The button opens a size popup, which reports the choice
 * through onFontPicker; the chosen size is stored in fontSize and applied to the current
 * selection. createCurrentSpan and applyFontSize both read the stored fontSize, so a pick made
 * with no selection only changes the size used for later spans.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class FontSizeController extends SpanTypeEditor<FontSizeSpan> implements FontPickerListener {
    private FontSizePopup fontSizePopup;
    /**
     * Starting size, kept until applySpanType or a pick replaces it.
     */
    private int fontSize = 4;

    public FontSizeController(Context context, EditText editText, ImageView fontSizeButton) {
        super(context);
        this.editText = editText;
        button = fontSizeButton;
        if (button != null) {
            setListenerForButton(button);
        }
    }

    private void showFontSizePopup() {
        if (fontSizePopup == null) {
            // Created on the first click and reused for every later click.
            fontSizePopup = new FontSizePopup(context, FontSizeController.this, 1);
        }
        fontSizePopup.showAsDropDown(getEditText(), 200, 0);
    }

    @Override
    protected void applySpanType(int type) {
        fontSize = type;
    }

    @Override
    protected void applyFontSize(Editable editable, int start, int end, FontSizeSpan foregroundSpan) {
        int fs = foregroundSpan.getSize();
        // Rewrites only ranges whose size differs. An existing span of size 2 with fontSize 4 is
        // replaced over start..end with size 4, while a span already at 4 is left alone.
        if (fs != fontSize) {
            applySpanRange(editable, start, end, fontSize);
        }
    }

    @Override
    public FontSizeSpan createCurrentSpan() {
        return new FontSizeSpan(fontSize);
    }

    @Override
    protected FontSizeSpan createSpan(int size) {
        return new FontSizeSpan(size);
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
    public void onFontPicker(int size) {
        setChecked(true);
        fontSize = size;
        if (editText != null) {
            Editable editable = editText.getEditableText();
            int min = editText.getSelectionStart();
            int max = editText.getSelectionEnd();
            // Only a range whose end lies past its start is styled. With the cursor at a single
            // spot (min equals max), nothing is applied here.
            if (max > min) {
                applySpanRange(editable, min, max, size);
            }
        }
    }

    @Override
    public void setListenerForButton(ImageView button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSizePopup();
            }
        });
    }
}
