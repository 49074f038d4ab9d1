/*
 * An AppCompatTextView subtype that adds nothing: its three constructors only hand their arguments
 * to the matching AppCompatTextView constructor.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class CaptionTextView extends AppCompatTextView {
    public CaptionTextView(Context context) {
        super(context);
    }

    public CaptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
