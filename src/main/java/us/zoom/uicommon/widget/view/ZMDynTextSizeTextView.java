/*
 * An AppCompatTextView subtype with no added behaviour, in spite of its name: its three
 * constructors only forward their arguments to the matching superclass constructor.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class ZMDynTextSizeTextView extends AppCompatTextView {
    public ZMDynTextSizeTextView(Context context) {
        super(context);
    }

    public ZMDynTextSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMDynTextSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
