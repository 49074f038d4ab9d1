package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

/**
 * Toolbar toggle for one rich text style. Each click flips styleApplied, updates shared state,
 * applies the style to the current selection, and announces the change.
 */
public class RichTextStyleToggle extends RichTextAction<DefaultTypedItem> {
    public RichTextStyleToggle(Context context, EditText editText, ImageView button) {
        super(context);
        this.editText = editText;
        this.button = button;
        if (button != null) {
            setListenerForButton(button);
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public DefaultTypedItem createCurrentSpan() {
        return new DefaultTypedItem();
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
    public void setListenerForButton(ImageView buttonStyleItem) {
        buttonStyleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichTextStyleToggle richTextStyleToggle = RichTextStyleToggle.this;
                // The flag flips before applyStyle, so applyStyle sees the new state.
                richTextStyleToggle.styleApplied = !richTextStyleToggle.styleApplied;
                ZMRichTextUtil.updateStyleState((RichTextAction) RichTextStyleToggle.this, RichTextStyleToggle.this.styleApplied);
                if (RichTextStyleToggle.this.editText != null) {
                    // Exceptions from applyStyle are logged and swallowed, so the accessibility
                    // announcement still runs.
                    try {
                        RichTextStyleToggle.this.applyStyle(RichTextStyleToggle.this.editText.getEditableText(), RichTextStyleToggle.this.editText.getSelectionStart(), RichTextStyleToggle.this.editText.getSelectionEnd());
                    } catch (Exception e) {
                        ZMLog.e("ZMRichText", e, "applyStyle error");
                    }
                }
                if (RichTextStyleToggle.this.button != null) {
                    // The button tag holds the style name for the announcement; with no tag,
                    // nothing is announced.
                    CharSequence text = (CharSequence) RichTextStyleToggle.this.button.getTag();
                    if (!(text == null || RichTextStyleToggle.this.context == null)) {
                        AccessibilityUtils.announceText(view, RichTextStyleToggle.this.styleApplied ? RichTextStyleToggle.this.context.getString(R.string.zm_richtext_menu_add_style_268214, text) : RichTextStyleToggle.this.context.getString(R.string.zm_richtext_menu_remove_style_268214, text));
                    }
                }
            }
        });
    }
}
