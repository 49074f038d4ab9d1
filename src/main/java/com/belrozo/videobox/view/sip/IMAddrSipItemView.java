package com.belrozo.videobox.view.sip;

import android.content.Context;

import com.belrozo.videobox.view.IMAddrBookItemView;

/** A phone (SIP) contact's row in the address book. */
public class IMAddrSipItemView extends IMAddrBookItemView {
    private ActionClickListener actionClickListener;

    public IMAddrSipItemView(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    public void setOnActionClickListner(ActionClickListener listener) {
        actionClickListener = listener;
    }
}
