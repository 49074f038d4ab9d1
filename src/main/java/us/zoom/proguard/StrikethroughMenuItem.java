/*
 * Provides the strikethrough entry of a rich-text menu: its icon, its accessibility text and a
 * lazily created RichTextStyleController bound to the menu's edit text and icon. When the
 * selection changes it works out whether strikethrough applies there and passes that, together
 * with the hasSpans result, to ZMRichTextUtil.updateCheckedState.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class StrikethroughMenuItem extends AbstractRichTextMenuItem {

    public StrikethroughMenuItem(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public RichTextAction<?> getRichTextAction() {
        // Created on first use and cached in menuHolder, so later calls reuse the controller bound
        // to the edit text found at that time.
        if (menuHolder == null) {
            EditText editable = findEditText();
            menuHolder = new RichTextStyleController(context, editable, iconView);
        }
        return menuHolder;
    }

    @Nullable
    @Override
    public CharSequence getContentDescription() {
        if (context == null) {
            return null;
        }
        return context.getString(R.string.zm_richtext_menu_strikethrough_268214);
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_strikethrough;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        final EditText editableText = findEditText();
        if (null == editableText) {
            return;
        }
        boolean isSelected = false;
        boolean isSingleFmt = false;
        Editable text = editableText.getEditableText();
        // A bare caret after the first character looks at the one character before it: with the
        // caret at 5, spans over 4..5 are checked. A caret at 0 takes the range branch with 0..0.
        if (selStart > 0 && selStart == selEnd) {

            Object[] spans = text.getSpans(selStart - 1, selStart, CharacterStyle.class);

            for (int i = 0; i < spans.length; i++) {
                if (spans[i] instanceof RichTextStrikeSpan) {
                    isSelected = true;
                    break;
                }
            }
            isSingleFmt = hasSpans(text, selStart-1, selStart);
        } else {
            Object[] spans = text.getSpans(selStart, selEnd, CharacterStyle.class);
            for (int i = 0; i < spans.length; i++) {
                // For a selection 2..8, a strike span over 0..10 marks it active but a span over
                // 3..10 does not.
                if (spans[i] instanceof RichTextStrikeSpan) {
                    // The span has to cover the whole selection
                    if (text.getSpanStart(spans[i]) <= selStart
                            && text.getSpanEnd(spans[i]) >= selEnd) {
                        isSelected = true;
                    }
                }
            }
            isSingleFmt = hasSpans(text, selStart, selEnd);
        }

        // getRichTextAction is called here too, so a selection change can be what first creates
        // the controller.
        ZMRichTextUtil.updateCheckedState(getRichTextAction(),isSelected,isSingleFmt);
    }
}
