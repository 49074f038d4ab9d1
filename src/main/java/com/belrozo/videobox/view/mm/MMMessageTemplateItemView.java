/*
 * Adds nothing to LinearLayout; its three constructors pass straight to the superclass, so it can
 * be built in code or inflated from XML with attributes and a default style.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** One item of a message template section. */
public class MMMessageTemplateItemView extends LinearLayout {
    public MMMessageTemplateItemView(Context context) {
        super(context);
    }

    public MMMessageTemplateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMMessageTemplateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
