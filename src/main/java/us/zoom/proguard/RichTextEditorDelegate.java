/*
 * Toggles a numbered-list style on the edit text's selection. A click on the button passes the
 * flipped checked state to ZMRichTextUtil, then applyStyle either adds an OrderedListSpan over the
 * selection or trims the spans there back to the text outside it.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.videomeetings.richtext.ZMRichTextUtil;

/** The numbered list of the rich-text toolbar (OrderedListSpan lines); its button toggles it on the selection. */
public class RichTextEditorDelegate extends RichTextAction<OrderedListSpan> {
    public RichTextEditorDelegate(Context context, EditText editText, ImageView button) {
        super(context);
        this.editText = editText;
        this.button = button;
        if (button != null) {
            setListenerForButton(button);
        }
    }

    @Override
    public OrderedListSpan createCurrentSpan() {
        // Every span is made with the argument 1, including the leftover pieces applyStyle
        // re-creates when the style is turned off.
        return new OrderedListSpan(1);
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
    public void setListenerForButton(ImageView button) {
        button.setOnClickListener((View v) -> {
            // The new state, the opposite of styleApplied, is passed first, because applyStyle
            // then reads styleApplied to choose between adding a span and trimming spans.
            ZMRichTextUtil.updateCheckedState(this, !styleApplied);
            if (editText != null) {
                applyStyle(editText.getEditableText(), editText.getSelectionStart(), editText.getSelectionEnd());
            }
        });
    }
}
