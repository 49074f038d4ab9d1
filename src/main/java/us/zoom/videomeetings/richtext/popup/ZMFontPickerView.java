package us.zoom.videomeetings.richtext.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The font and font-size choices of the rich-text font picker.
 */
public class ZMFontPickerView extends LinearLayout {
    /**
     * Only the two constructors; this class adds no views or behaviour to LinearLayout.
     */
    public ZMFontPickerView(Context context) {
        super(context);
    }

    public ZMFontPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
