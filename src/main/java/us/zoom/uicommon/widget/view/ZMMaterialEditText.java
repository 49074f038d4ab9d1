/*
 * An AppCompat edit text with no extra behaviour; each constructor forwards its context,
 * attributes and default style attribute unchanged to AppCompatEditText.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class ZMMaterialEditText extends AppCompatEditText {
    public ZMMaterialEditText(Context context) {
        super(context);
    }

    public ZMMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
