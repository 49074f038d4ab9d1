/*
 * A rich-text toolbar item for numbered lists: it supplies its icon and accessibility text, lazily
 * builds its editor action, and on each selection change sets that action's checked state from
 * whether OrderedListSpan covers the cursor or selection.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class NumberedListMenuItem extends AbstractRichTextMenuItem {
    public NumberedListMenuItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_listnumber;
    }

    @Override
    public RichTextAction<?> getRichTextAction() {
        // Built on first request and reused; the edit text and icon view present at that moment
        // are passed to it.
        if (menuHolder == null) {
            EditText editText = findEditText();
            menuHolder = new RichTextEditorDelegate(context, editText, iconView);
        }
        return menuHolder;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        boolean isSelected = false;
        EditText editText = findEditText();
        if (editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        scanSpans(OrderedListSpan.class);
        // A collapsed cursor checks the character before it, so a caret right after numbered text
        // counts as inside the list; position 0 or a range checks the selection itself.
        if (selStart > 0 && selStart == selEnd) {
            OrderedListSpan[] characterSpansBefore =
                    editable.getSpans(selStart - 1, selStart, OrderedListSpan.class);

            if (characterSpansBefore != null && characterSpansBefore.length > 0) {
                isSelected = true;
            }
        } else {
            OrderedListSpan[] characterSpansIn =
                    editable.getSpans(selStart, selEnd, OrderedListSpan.class);

            if (characterSpansIn != null && characterSpansIn.length > 0) {
                isSelected = true;
            }
        }

        ZMRichTextUtil.updateCheckedState(getRichTextAction(), isSelected);
    }

    @Override
    public CharSequence getContentDescription() {
        if (context == null) {
            return null;
        }
        return context.getString(R.string.zm_richtext_menu_number_268214);
    }
}
