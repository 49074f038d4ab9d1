/*
 * A FrameLayout with only the two standard constructors. XML inflation calls the AttributeSet
 * constructor, so that one must stay.
 */
package com.belrozo.annotate.annoMultiPage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A page of the whiteboard's multi-page list. */
public class RectangleItemLayout extends FrameLayout {
    public RectangleItemLayout(Context context) {
        super(context);
    }

    public RectangleItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
