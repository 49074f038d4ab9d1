/*
 * Provides the underline entry of a rich-text toolbar. getRichTextAction builds a
 * ZmRichTextEditHandler around the menu's EditText and icon view on first use and reuses it
 * afterwards. onSelectionChanged inspects the spans around the selection. It passes the findings,
 * with that handler, to ZMRichTextUtil.updateCheckedState to refresh the icon's checked state.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class ZmUnderlineMenuItem extends AbstractRichTextMenuItem {

    public ZmUnderlineMenuItem(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public RichTextAction<?> getRichTextAction() {
        // The handler is created on the first call and cached in menuHolder; findEditText runs
        // only then, so later calls keep the first EditText found.
        if (menuHolder == null) {
            EditText editText = findEditText();
            menuHolder = new ZmRichTextEditHandler(context, editText, iconView);
        }
        return menuHolder;
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_underline;
    }

    @Override
    public CharSequence getContentDescription() {
        // Returns null when the item was built without a context.
        if (context == null) {
            return null;
        }
        return context.getString(R.string.zm_richtext_menu_underline_268214);
    }

    @Override
    public void onSelectionChanged(int selectStart, int selectEnd) {
        EditText editText = findEditText();
        if (editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        boolean hasSpan = false;
        boolean noUnderLineSpan = false;
        // A caret after the first character checks only the one character before it: a caret at 5
        // checks the range 4 to 5. A caret at 0 or a real range takes the else branch.
        if (selectStart > 0 && selectStart == selectEnd) {
            // select is a point,check preceding character
            CharacterStyle[] spans = editable.getSpans(selectStart - 1, selectStart, CharacterStyle.class);
            for (int i = 0; i < spans.length; i++) {
                if (spans[i] instanceof CodeSpan) {
                    hasSpan = true;
                    break;
                }
            }
            noUnderLineSpan = hasSpans(editable, selectStart - 1, selectStart);
        } else {
            CharacterStyle[] spans = editable.getSpans(selectStart, selectEnd, CharacterStyle.class);
            for (int i = 0; i < spans.length; i++) {
                // For a range, a CodeSpan counts only when it covers the whole selection; one
                // covering just part of it leaves hasSpan false.
                if (spans[i] instanceof CodeSpan
                        && editable.getSpanStart(spans[i]) <= selectStart
                        && editable.getSpanEnd(spans[i]) >= selectEnd) {
                    hasSpan = true;
                    break;
                }
            }
            noUnderLineSpan = hasSpans(editable, selectStart, selectEnd);
        }

        RichTextAction<?> action = getRichTextAction();
        ZMRichTextUtil.updateCheckedState(action, hasSpan, noUnderLineSpan);
    }
}
