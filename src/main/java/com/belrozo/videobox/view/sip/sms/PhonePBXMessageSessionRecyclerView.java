/*
 * Adds nothing to RecyclerView: both constructors pass through unchanged, so items, adapter and
 * layout manager all come from the code that holds this view.
 */
package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of the SMS sessions. */
public class PhonePBXMessageSessionRecyclerView extends RecyclerView {
    public PhonePBXMessageSessionRecyclerView(Context context) {
        super(context);
    }

    public PhonePBXMessageSessionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
