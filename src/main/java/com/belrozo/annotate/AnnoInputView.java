/*
 * A plain View subclass with only the two standard constructors; AnnoViewMgr's creating
 * constructor takes it as inputView.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnnoInputView extends View {
    public AnnoInputView(Context context) {
        super(context);
    }

    public AnnoInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
