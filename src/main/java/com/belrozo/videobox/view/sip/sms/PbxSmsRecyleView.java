/*
 * A RecyclerView with no behaviour of its own; its holder must still supply the adapter and layout
 * manager, and the attribute constructor lets layouts inflate it.
 */
package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The messages of an SMS session. */
public class PbxSmsRecyleView extends RecyclerView {
    public PbxSmsRecyleView(Context context) {
        super(context);
    }

    public PbxSmsRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
