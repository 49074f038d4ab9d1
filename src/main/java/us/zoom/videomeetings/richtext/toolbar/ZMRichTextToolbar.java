package us.zoom.videomeetings.richtext.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The row above the chat input that holds the rich-text menu items' icons.
 */
public class ZMRichTextToolbar extends LinearLayout {
    /**
     * Only the two constructors; this class adds no views or behaviour to LinearLayout.
     */
    public ZMRichTextToolbar(Context context) {
        super(context);
    }

    public ZMRichTextToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
