/*
 * A popup window holding two color palettes, one for text and one for background, built from an
 * inflated layout in the constructor. The same listener object is given to both palettes.
 * Construction and the clear button both reset the palettes, and setTextColor moves only the text
 * palette.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.popup.ZMColorPickerView;

public class RichTextColorPickerPopup extends PopupWindow {
    private ZMColorPickerView textColorPalette;
    private ZMColorPickerView backgroundColorPalette;

    private Context context;
    private Button clearButton;

    private OnItemCheckedListener listener;

    public RichTextColorPickerPopup(Context context, OnItemCheckedListener listener) {
        this.context = context;
        this.listener = listener;
        View popup = LayoutInflater.from(context).inflate(R.layout.zm_rich_text_color_picker, null);
        setContentView(popup);

        textColorPalette = popup.findViewById(R.id.textColorPalette);
        backgroundColorPalette = popup.findViewById(R.id.backgroundColorPalette);
        clearButton = popup.findViewById(R.id.clearBtn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPalettes();
            }
        });

        // These are raw pixel sizes, as PopupWindow takes them, not density-independent units, so
        // the box is the same pixel size on every screen.
        setWidth(800);
        setHeight(600);
        setOutsideTouchable(true);
        setFocusable(true);

        // Listeners are attached before the first reset, and both palettes receive the one
        // listener passed to the constructor.
        setupListeners();
        resetPalettes();
    }

    private void resetPalettes() {
        textColorPalette.reset();
        backgroundColorPalette.reset();
    }

    private void setupListeners() {
        textColorPalette.setColorPickerListener(listener);
        backgroundColorPalette.setColorPickerListener(listener);
    }

    public void setTextColor(int color) {
        textColorPalette.setColor(color);
    }
}
