/*
 * Fills one of two picker views with a TextView per choice and hides the other; any type other
 * than 1 lists the fonts.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import us.zoom.videomeetings.richtext.popup.ZMFontPickerView;

/**
 * The rich-text font popup: type 0 lists the fonts, type 1 the size levels; a tap tells the
 * listener the value and closes the popup.
 */
public class FontSizePopup extends PopupWindow {
    private static final int SIZE_LEVELS = 7;

    public FontSizePopup(Context context, FontPickerListener listener, int type) {
        RichTextFontPickerBinding binding = RichTextFontPickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        ZMFontPickerView picker = type == 1 ? binding.fontSizePickerView : binding.fontPickerView;
        (type == 1 ? binding.fontPickerView : binding.fontSizePickerView).setVisibility(View.GONE);
        // Fonts give values 0 to 2, the FONTS indices; sizes give levels 1 to 7, level 4 being the
        // normal size.
        int count = type == 1 ? SIZE_LEVELS : FontPickerState.FONTS.length;
        for (int i = 0; i < count; i++) {
            final int value = type == 1 ? i + 1 : i;
            TextView choice = new TextView(context);
            choice.setText(String.valueOf(value));
            choice.setPadding(24, 16, 24, 16);
            if (type == 1) {
                // Each choice is drawn with the span it stands for: level 1 scales its text by 0.5
                // + 1/8 = 0.625, level 7 by 0.5 + 7/8 = 1.375.
                new FontSizeSpan(value).updateDrawState(choice.getPaint());
            } else {
                new FontPickerState(value).updateDrawState(choice.getPaint());
            }
            choice.setOnClickListener(v -> {
                listener.onFontPicker(value);
                // The listener gets the value before the popup closes.
                dismiss();
            });
            picker.addView(choice);
        }
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
