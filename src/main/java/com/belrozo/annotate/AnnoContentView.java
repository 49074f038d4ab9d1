/*
 * A plain View subclass with only the two standard constructors, for building in code or inflating
 * from XML.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AnnoContentView extends View {
    public AnnoContentView(Context context) {
        super(context);
    }

    public AnnoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
