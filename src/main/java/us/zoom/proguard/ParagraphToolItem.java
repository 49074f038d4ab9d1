package us.zoom.proguard;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

/**
 * Toolbar item for paragraph formatting, shown as an icon with no text label.
 */
public class ParagraphToolItem extends AbstractRichTextMenuItem {
    public ParagraphToolItem(Context context) {
        this.context = context;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_paragraph;
    }

    @Override
    @Nullable
    public CharSequence getContentDescription() {
        return null;
    }

    @Override
    public RichTextAction<?> getRichTextAction() {
        if (this.menuHolder == null) {
            EditText editText = findEditText();
            Context context = this.context;
            this.menuHolder = new FontSizeController(context, editText, this.iconView);
        }
        return this.menuHolder;
    }
}
