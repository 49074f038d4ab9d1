/*
 * Drives the bullet-list toolbar button of a rich-text editor. Each click flips styleApplied,
 * updates the button's checked look, widens the current selection to whole lines through the
 * editor's layout, and hands that range to applyStyle with a new BulletListSpan.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.videomeetings.richtext.ZMRichTextUtil;

/**
 * The bullet-list icon: each tap turns the bullet on or off for the whole lines of the selection.
 */
public class BulletListAction extends RichTextAction<BulletListSpan> {
    public BulletListAction(Context context, EditText editText, ImageView button) {
        super(context);
        this.editText = editText;
        this.button = button;
        // With no button, no click listener is attached, so this action never toggles on its own.
        if (button != null) {
            setListenerForButton(button);
        }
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
    public BulletListSpan createCurrentSpan() {
        return new BulletListSpan();
    }

    @Override
    public void setListenerForButton(ImageView button) {
        button.setOnClickListener(v -> {
            // The flag and the button state change even when there is no editor or the range below
            // turns out empty.
            styleApplied = !styleApplied;
            ZMRichTextUtil.updateCheckedState(this, styleApplied);
            if (editText == null) {
                return;
            }
            Editable text = editText.getEditableText();
            Layout layout = editText.getLayout();
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // Without a layout, the raw selection is used. For example, a caret at offset 7 in a
            // line spanning 0 to 12 becomes the range 0 to 12.
            if (layout != null && start >= 0) {
                start = layout.getLineStart(layout.getLineForOffset(start));
                end = layout.getLineEnd(layout.getLineForOffset(end));
            }
            // An empty range, such as a caret on an empty last line, is not styled.
            if (end > start) {
                applyStyle(text, start, end);
            }
        });
    }
}
