/*
 * Drives the text-color entry of a rich-text formatting menu. getRichTextAction lazily builds and
 * caches a RichTextFormatHelper for the found EditText and icon view. onSelectionChanged inspects
 * the ColorSpans around the current selection and sets that helper's checked state through
 * ZMRichTextUtil.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.ZMRichTextUtil;

public class TextColorItem extends AbstractRichTextMenuItem {
    
    public TextColorItem(Context context){
        this.context = context;
    }

    @Override
    public int getIconResId() {
        return R.drawable.zm_tool_item_color; 
    }
    
    @Override
    public RichTextAction<?> getRichTextAction() {
        // Created on the first call and reused after that. onSelectionChanged does nothing until
        // this has run once, because it returns early while menuHolder is null.
        if(menuHolder == null) {
            EditText editText = findEditText();
            menuHolder = new RichTextFormatHelper(context, editText, iconView);
        }
        return menuHolder;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        EditText editText = findEditText();
        if(editText == null || menuHolder == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        // -1 marks that no ColorSpan color has been found yet.
        int color = -1;
        boolean boldApply = false;
        // For a caret after the first character, only spans covering the character before it
        // count, and the last span returned wins.
        if(selStart > 0 && (selStart == selEnd)) {
            ColorSpan[] colorSpans = editable.getSpans(selStart - 1, selStart, ColorSpan.class);
            if(colorSpans.length > 0) {
                color = colorSpans[colorSpans.length -1].getColorValue();
            }
            boldApply = color != -1;
        } else {
            // A range, or a caret at position 0, checks every span in it. For example, colors red,
            // red give red and a checked state, while red, blue set mixed.
            ColorSpan[] colorSpans = editable.getSpans(selStart, selEnd, ColorSpan.class);
            boolean mixed = false;
            for(ColorSpan span: colorSpans) {
                int curColor = span.getColorValue();
                if(color == -1) {
                    color = curColor;
                }else if(color != curColor) {
                    mixed = true;
                    break;
                }
            }
            // only a selection with a single color, or with none, updates the state
            if(mixed) {
                // A selection whose spans differ returns here without updating the state.
                return;
            }
            boldApply = color != -1;
        }
        ZMRichTextUtil.updateCheckedState(getRichTextAction(), boldApply);
    }
	@Nullable
	@Override
	public CharSequence getContentDescription() {
		return null;
	}
}
