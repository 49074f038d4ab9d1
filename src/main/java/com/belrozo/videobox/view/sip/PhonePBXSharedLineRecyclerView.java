/*
 * A RecyclerView with nothing added: both constructors forward to the superclass, so its adapter
 * and layout manager are set elsewhere.
 */
package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of the shared lines. */
public class PhonePBXSharedLineRecyclerView extends RecyclerView {
    public PhonePBXSharedLineRecyclerView(Context context) {
        super(context);
    }

    public PhonePBXSharedLineRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
