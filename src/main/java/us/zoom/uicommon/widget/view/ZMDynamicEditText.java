/*
 * An AppCompatEditText subtype with no behaviour of its own: each of its three constructors only
 * forwards its arguments to the matching superclass constructor.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class ZMDynamicEditText extends AppCompatEditText {
    public ZMDynamicEditText(Context context) {
        super(context);
    }

    public ZMDynamicEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMDynamicEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
