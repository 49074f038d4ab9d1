/*
 * A LinearLayout subtype with no behaviour of its own: each of its three constructors only passes
 * its arguments to the matching LinearLayout constructor.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PListNameRoleLayout extends LinearLayout {
    public PListNameRoleLayout(Context context) {
        super(context);
    }

    public PListNameRoleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PListNameRoleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
