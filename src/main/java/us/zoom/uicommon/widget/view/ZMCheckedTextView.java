/*
 * An AppCompatCheckedTextView subtype with no behaviour of its own: its three constructors only
 * forward their arguments to the matching superclass constructor.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckedTextView;

public class ZMCheckedTextView extends AppCompatCheckedTextView {
    public ZMCheckedTextView(Context context) {
        super(context);
    }

    public ZMCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
