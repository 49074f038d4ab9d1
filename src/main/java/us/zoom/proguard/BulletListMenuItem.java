/*
 * Rich-text toolbar entry for bullet lists. It lazily builds a BulletListAction bound to the
 * editor. On every selection change it looks for a BulletListSpan at the cursor or selection to
 * set the button's checked state.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class BulletListMenuItem extends AbstractRichTextMenuItem {
    public BulletListMenuItem(Context context) {
        this.context = context;
    }

    @Override
    public RichTextAction<?> getRichTextAction() {
        // Built once on the first call with whatever findEditText returns at that moment; later
        // calls reuse the same action instance.
        if (menuHolder == null) {
            EditText editText = findEditText();
            menuHolder = new BulletListAction(context, editText, iconView);
        }

        return menuHolder;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

        EditText editText = findEditText();
        if (editText == null) {
            return;
        }
        boolean isBulletEffect = false;
        Editable s = editText.getEditableText();
        scanSpans(BulletListSpan.class);
        // With a collapsed cursor, the span is looked up in the character just before it
        // (selStart-1 to selStart), so a cursor at the end of a bullet line still counts. At
        // position 0 there is no previous character, so the else branch queries the empty range 0
        // to 0 instead.
        if (selStart > 0 && selStart == selEnd) {
            BulletListSpan[] spans = s.getSpans(selStart - 1, selStart, BulletListSpan.class);
            isBulletEffect = spans != null && spans.length > 0;
        } else {
            BulletListSpan[] spans = s.getSpans(selStart, selEnd, BulletListSpan.class);
            isBulletEffect = spans != null && spans.length > 0;
        }
        // getRichTextAction also creates the action here if it was not yet built.
        ZMRichTextUtil.updateCheckedState(getRichTextAction(), isBulletEffect);

    }

    @Override
    public CharSequence getContentDescription() {
        // Returns null instead of failing when no context was supplied.
        if (this.context == null) {
            return null;
        } else {
            return context.getString(R.string.zm_richtext_menu_bullet_268214);
        }
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_listbullet;
    }
}
