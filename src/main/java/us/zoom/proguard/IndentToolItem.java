package us.zoom.proguard;

import android.content.Context;
import android.widget.EditText;

import us.zoom.videomeetings.R;

/**
 * Toolbar item that raises or lowers indentation in a rich text editor. The direction is fixed for
 * the item's lifetime.
 */
public class IndentToolItem extends AbstractRichTextMenuItem {
    private boolean decreaseIndent = false;
    public IndentToolItem(Context context, boolean decreaseIndent) {
        this.context = context;
        this.decreaseIndent = decreaseIndent;
    }

    /**
     * Creates the BulletStyleHandler only once, on first call, and returns the same instance afterwards.
     * The EditText and icon view present at that first call are the ones it keeps.
     */
    @Override
    public RichTextAction<?> getRichTextAction() {
        if (menuHolder == null) {
            EditText editText = findEditText();
            menuHolder = new BulletStyleHandler(context, editText, iconView, decreaseIndent);
        }
        return menuHolder;
    }

    /**
     * Nothing to update here, since the item shows the same icon whatever the selection.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

    }

    @Override
    public int getIconResId() {
        return decreaseIndent
                ? R.drawable.zm_tool_item_indent_decrease
                : R.drawable.zm_tool_item_indent_increase;
    }

    @Override
    public CharSequence getContentDescription() {
        return null;
    }

}
