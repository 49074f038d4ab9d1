/*
 * Italic button for the rich-text menu. It supplies the icon and label and lazily creates a style
 * toggle tied to the editor and icon view. On each selection change, it works out whether the
 * selection is italic so the button's checked state can follow the text.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.style.CharacterStyle;
import android.widget.EditText;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class ItalicToolItem extends AbstractRichTextMenuItem {

    public ItalicToolItem(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_italic;
    }

    @Override
    public RichTextAction<?> getRichTextAction() {
        // Created on the first call and cached in menuHolder; later calls reuse it even if
        // findEditText would now return a different view.
        if (menuHolder == null) {
            EditText editText = findEditText();
            menuHolder = new RichTextStyleToggle(context, editText, iconView);
        }
        return menuHolder;
    }

    @Override
    public void onSelectionChanged(int start, int end) {
        EditText editText = findEditText();
        // With no editor there is nothing to inspect, so the checked state is left unchanged.
        if (editText == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        CharacterStyle[] cs;
        boolean isItalicAllInNamescope = false;
        boolean hasNameScope = false;
        // Caret case: only spans over the character before the caret count, so a caret right after
        // italic text shows as italic. For example, with an italic span over [1,4) and the caret
        // at 4, the check covers [3,4) and finds it. A caret at 0 falls to the range branch.
        if (start > 0 && start == end) {
            cs = editable.getSpans(start - 1, start, CharacterStyle.class);
            for (int i = 0; i < cs.length; i++) {
                if (cs[i] instanceof TypefaceStyleSpan && (((TypefaceStyleSpan)cs[i]).getStyle() == Typeface.ITALIC
                        || ((TypefaceStyleSpan)cs[i]).getStyle() == Typeface.BOLD_ITALIC)) {
                    isItalicAllInNamescope = true;
                }
            }
            hasNameScope = hasSpans(editable, start - 1, start);
        } else {
            //is all text with style Typeface.ITALIC or BOLDITALIC
            cs = editable.getSpans(start, end, CharacterStyle.class);
            for (int i = 0; i < cs.length; i++) {
                if (cs[i] instanceof TypefaceStyleSpan) {
                    if (((TypefaceStyleSpan) cs[i]).getStyle() == Typeface.ITALIC) {
                        // A single span must cover the whole selection. With an italic span over
                        // [1,4), selecting 2..3 gives true, but 2..5 gives false even if another
                        // italic span covers 4..5.
                        if (editable.getSpanStart(cs[i]) <= start && editable.getSpanEnd(cs[i]) >= end) {
                            isItalicAllInNamescope = true;
                        }
                    } else if (((TypefaceStyleSpan) cs[i]).getStyle() == Typeface.BOLD_ITALIC) {
                        if (editable.getSpanStart(cs[i]) <= start && editable.getSpanEnd(cs[i]) >= end) {
                            isItalicAllInNamescope = true;
                        }
                    }
                }
            }
            hasNameScope = hasSpans(editable, start, end);
        }
        // getRichTextAction is called here too, so this also creates the toggle if it does not
        // exist yet.
        ZMRichTextUtil.updateCheckedState(getRichTextAction(), isItalicAllInNamescope, hasNameScope);
    }

    @Override
    public CharSequence getContentDescription() {
        if (context == null) {
            return null;
        }
        return context.getString(R.string.zm_richtext_menu_italic_268214);
    }
}
