/*
 * Builds a single full-width Cancel button in code and, when it is tapped, asks ZMConfComponentMgr
 * to hide the leave-meeting UI.
 */
package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;

import us.zoom.videomeetings.R;

/**
 * The Cancel button under the leave-meeting choices; it closes the leave UI. The leave tip is
 * anchored to it.
 */
public class ZmLeaveCancelPanel extends RelativeLayout implements View.OnClickListener {
    public ZmLeaveCancelPanel(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors forward to the three-argument one, so initView runs exactly once
     * whichever constructor is used.
     */
    public ZmLeaveCancelPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmLeaveCancelPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        Button cancel = new Button(context);
        cancel.setText(R.string.zm_btn_cancel);
        cancel.setOnClickListener(this);
        addView(cancel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Every view this listener is set on closes the leave UI; here only the Cancel button has it.
     */
    @Override
    public void onClick(View v) {
        ZMConfComponentMgr.getInstance().hideLeaveMeetingUI();
    }
}
