/*
 * Supplies a rich text menu item whose icon is zm_tool_item_link and whose action is a
 * LinkPresenter tied to the menu's EditText and icon view.
 */
package us.zoom.proguard;

import android.content.Context;
import android.widget.EditText;

import us.zoom.videomeetings.R;

public class LinkToolItem extends AbstractRichTextMenuItem {

    public LinkToolItem(Context context) {
        this.context = context;
    }
    @Override
    public RichTextAction<?> getRichTextAction() {
        // Created on the first request and cached in menuHolder, so later calls return the same
        // presenter.
        if (menuHolder == null) {
            EditText editText = findEditText();
            menuHolder = new LinkPresenter(context, editText, iconView);
        }
        return menuHolder;
    }
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

    }
    @Override
    public CharSequence getContentDescription() {
        return null;
    }
    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_link;
    }
}
