/*
 * Text-colour item of the rich text toolbar: it supplies the icon and a lazily built button
 * controller, and on each selection change reads the ColorSpans under the selection to set the
 * item's checked state.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class SpanStyleTextController extends AbstractRichTextMenuItem {

    public SpanStyleTextController(Context context) {
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_text_color;
    }

    @Override
    public CharSequence getContentDescription() {
        return null;
    }

    /**
     * Creates the controller on the first call and reuses it afterwards; onSelectionChanged does
     * nothing until this has run once.
     */
    @Override
    public RichTextAction<?> getRichTextAction() {
        if (menuHolder == null) {
            final EditText editText = findEditText();
            menuHolder = new EditTextButtonController(context, editText, iconView);
        }
        return menuHolder;
    }


    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        EditText editText = findEditText();
        if (editText == null || menuHolder == null) {
            return;
        }
        boolean active = false;
        Editable editable = editText.getEditableText();
        int prevColor = -1;
        // Caret with text before it: only the character just left of the caret is checked, and the
        // last colour span found there decides.
        if (selStart > 0 && selStart == selEnd) {
            // fast path
            ColorSpan[] imagespans = editable.getSpans(selStart - 1, selStart, ColorSpan.class);
            if (imagespans.length > 0) {
                prevColor = imagespans[imagespans.length - 1].getColor();
            }
        } else {
            boolean find = false;
            // A range, or a caret at position 0, compares span colours in order and stops at the
            // first colour that differs from the one before it.
            ColorSpan[] imagespans = editable.getSpans(selStart, selEnd, ColorSpan.class);
            for (ColorSpan span : imagespans) {
                int color = span.getColor();
                if (prevColor == -1) {
                    prevColor = color;
                } else {
                    if (prevColor != color) {
                        find = true;
                        break;
                    }
                    prevColor = color;
                }
            }
            // Returns without touching the checked state when no two differing colours were found,
            // including when there are no spans at all.
            if (!find) {
                return;
            }
        }
        // -1 marks that no colour was seen. E.g. caret at 5 inside a span from 2 to 8 yields that
        // span's colour, so the item becomes checked.
        if (prevColor != -1) {
            active = true;
        }
        ZMRichTextUtil.updateCheckedState(getRichTextAction(), active);
    }
}
