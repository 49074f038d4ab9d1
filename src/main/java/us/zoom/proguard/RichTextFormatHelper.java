/*
 * Applies solid background colour spans to the selected text of an EditText, using the span
 * handling inherited from SpanTypeEditor. Whichever colour was set last, by applyColor or
 * applySpanType, is the one createCurrentSpan uses. createSpan instead builds a span for an
 * explicit value.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.core.helper.ZMLog;

public class RichTextFormatHelper extends SpanTypeEditor<SolidBackgroundColorSpan> {
    /**
     * Colour for spans built by createCurrentSpan; both applySpanType and applyColor overwrite it.
     */
    private int textColor;

    public RichTextFormatHelper(Context reference, EditText et, ImageView btn) {
        super(reference);
        this.editText = et;
        this.button = btn;
    }

    @Override
    protected void applySpanType(int type) {
        this.textColor = type;
    }

    /**
     * Marks the editor as modified before anything else, then returns with no colour change when
     * no button is set. With an EditText, it passes the selection range to applySpanRange. A
     * collapsed selection, where start equals end, still passes the check, while a reversed range
     * is skipped.
     */
    public void applyColor(int color, boolean isTextColor) {
        ZMLog.i("ZMRichText", StringConcatHelper.concat("isTextColor: ", isTextColor));
        this.modified = true;
        if (this.button == null) {
            return;
        }
        this.button.post(new Runnable() {
            @Override
            public void run() {
                ImageView button = RichTextFormatHelper.this.button;
            }
        });
        this.textColor = color;
        if (this.editText != null) {
            Editable s = this.editText.getEditableText();
            int selectionStart = this.editText.getSelectionStart();
            int selectionEnd = this.editText.getSelectionEnd();
            if (selectionEnd >= selectionStart) {
                applySpanRange(s, selectionStart, selectionEnd, color);
            }
        }
    }

    @Override
    public void setListenerForButton(ImageView btn) {
    }

    public void setEditText(EditText et) {
        this.editText = et;
    }


    @Override
    public SolidBackgroundColorSpan createCurrentSpan() {
        return new SolidBackgroundColorSpan(this.textColor);
    }


    @Override
    public ImageView getButton() {
        return this.button;
    }


    @Override
    public EditText getEditText() {
        return this.editText;
    }


    @Override
    protected SolidBackgroundColorSpan createSpan(int val) {
        return new SolidBackgroundColorSpan(val);
    }
}
