package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.zoom.proguard.FileIntegrationInfo;

/** A file about to be sent with a chat message, shown above the input. */
public class MMFilePreSendView extends LinearLayout {
    /** Told about taps on a file about to be sent. */
    public interface PreSendClickListener {
    }

    private PreSendClickListener mClickListener;
    private FileIntegrationInfo mFileBean;
    private TextView mNameView;

    /**
     * The listener is only stored; the interface declares no callbacks.
     */
    public void setIClickListener(PreSendClickListener listener) {
        mClickListener = listener;
    }

    /** Shows the file's name. */
    public void setFileBean(FileIntegrationInfo fileBean) {
        mFileBean = fileBean;
        // The name view is made on the first call and reused, so repeated calls add it only once.
        if (mNameView == null) {
            mNameView = new TextView(getContext());
            addView(mNameView);
        }
        // A null bean clears the name but keeps the view.
        mNameView.setText(fileBean == null ? null : fileBean.getName());
    }

    public MMFilePreSendView(Context context) {
        super(context);
    }

    public MMFilePreSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MMFilePreSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
