/*
 * Builds one swatch per entry of a fixed colour table, laid out in a horizontal row, each equally
 * wide and 32dp tall. A tap marks that swatch through setColor and then tells the listener its
 * colour with checked set to true. setColor and reset let callers change or clear the mark without
 * notifying the listener.
 */
package us.zoom.videomeetings.richtext.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.OnItemCheckedListener;

/**
 * A row of colour swatches of which at most one is checked; checking one tells the listener its
 * colour.
 */
public class ZMColorPickerView extends LinearLayout {
    /**
     * Child i is built from entry i, and setColor relies on that order. All eight entries differ,
     * so at most one swatch can match a colour.
     */
    private static final int[] COLORS = {
            0xFF000000, 0xFFE02828, 0xFFFF8A00, 0xFFFFC700, 0xFF00A85A, 0xFF0E71EB, 0xFF8F45E0, 0xFF747487
    };

    @Nullable
    private OnItemCheckedListener listener;

    public ZMColorPickerView(Context context) {
        // This chains to the two-argument constructor, so the swatches are built however the view
        // is created.
        this(context, null);
    }

    public ZMColorPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The height is truncated rather than rounded; for example, 32 at density 2.625 gives 84
        // pixels.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (final int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                setColor(color);
                if (listener != null) {
                    listener.onItemChecked(color, true);
                }
            });
            addView(swatch, new LayoutParams(0, size, 1));
        }
    }

    public void setColorPickerListener(@Nullable OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /** Checks the swatch of this colour, and no other. */
    public void setColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            // A colour that is not in the table leaves every swatch unmarked.
            getChildAt(i).setSelected(COLORS[i] == color);
        }
    }

    /** Unchecks every swatch. */
    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }
}
