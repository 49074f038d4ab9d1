package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the panels of the leave-meeting tip (normal, breakout room, green room): each builds
 * its own buttons in initView and shows the current choices in refresh.
 */
public abstract class ZmLeaveBasePanel extends LinearLayout {
    /** The leave tip the panels work for. */
    public interface ILeavePanelCallBack {
        void onShowAssignHostPanel();

        void dismiss();
    }

    /**
     * initView runs from this constructor, before subclass field initializers, so subclasses must
     * set up their fields inside initView.
     */
    public ZmLeaveBasePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        initView(context);
    }

    protected abstract void initView(Context context);

    public abstract void refresh();
}
