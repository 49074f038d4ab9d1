/*
 * A text view that behaves exactly like AppCompatTextView: each of its three constructors passes
 * its context, attributes and default style attribute unchanged to the superclass.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class ZMEllipsizeTextView extends AppCompatTextView {
    public ZMEllipsizeTextView(Context context) {
        super(context);
    }

    public ZMEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
