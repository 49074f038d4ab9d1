/*
 * Keeps LinearLayout's behavior unchanged: the three constructors only forward to the superclass,
 * so any arrangement of the sections comes from the attributes it is inflated with or from its
 * callers.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The group of a message template's sections, one under another. */
public class MMMessageTemplateSectionGroupView extends LinearLayout {
    public MMMessageTemplateSectionGroupView(Context context) {
        super(context);
    }

    public MMMessageTemplateSectionGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMMessageTemplateSectionGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
