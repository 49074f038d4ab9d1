package com.belrozo.videobox.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The region's sign-in panel under the e-mail form (China or international); the sign-up and
 * sign-in screens inflate one from a view stub, set it up and give it the title above its other
 * sign-in ways.
 */
public abstract class AbstractLoginPanel extends LinearLayout {
    private TextView socialLoginTitle;

    public AbstractLoginPanel(Context context) {
        super(context);
    }

    public AbstractLoginPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPanel() {
        setOrientation(VERTICAL);
        // Repeated calls add no second title. setSocialLoginTitle calls this every time, and the
        // title always sits at index 0, above the other views.
        if (socialLoginTitle == null) {
            socialLoginTitle = new TextView(getContext());
            addView(socialLoginTitle, 0);
        }
    }

    public void setSocialLoginTitle(int titleRes) {
        initPanel();
        socialLoginTitle.setText(titleRes);
    }
}
