/*
 * Binds an image button to bold styling in an EditText. Each click flips the inherited
 * styleApplied flag, updates the button's checked state, applies or removes the span over the
 * current selection, and announces the change for accessibility.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class RichTextStyleButtonHelper extends RichTextAction<BoldSpan> {
    public RichTextStyleButtonHelper(Context context, EditText editText, ImageView mButton) {
        super(context);
        this.editText = editText;
        this.button = mButton;
        // A null button gets no listener; setEditText can later change which field clicks style.
        if (mButton != null) {
            setListenerForButton(mButton);
        }

    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public BoldSpan createCurrentSpan() {
        return new BoldSpan();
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
    public void setListenerForButton(ImageView mButton) {
        mButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                styleApplied = !styleApplied; // toggle style
                ZMRichTextUtil.updateCheckedState(RichTextStyleButtonHelper.this, styleApplied);
                if (editText != null) {
                    // Any exception from applyStyle is swallowed, so the checked state and the
                    // announcement still follow the toggle.
                    try {
                        applyStyle(editText.getEditableText(), editText.getSelectionStart(), editText.getSelectionEnd());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                if (button == null) {
                    return;
                }
                // The tag must be a CharSequence naming the style; without it, or without a
                // context, nothing is announced.
                CharSequence cs = (CharSequence)button.getTag();
                if (cs != null && context != null) {
                    AccessibilityUtils.announceText(v,
                            styleApplied ? context.getString(R.string.zm_richtext_menu_add_style_268214, cs)
                                    : context.getString(R.string.zm_richtext_menu_remove_style_268214, cs));
                }

            }
        });
    }
}
