package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

/** A contact's row in the address book and in contact pickers: the contact's name. */
public class IMAddrBookItemView extends LinearLayout {
    protected final TextView txtScreenName;

    public IMAddrBookItemView(Context context) {
        this(context, null);
    }

    public IMAddrBookItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        txtScreenName = new TextView(context);
        addView(txtScreenName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the contact; the flags choose which marks (app user, guest, away, label type) apply. */
    public void setAddrBookItem(ZmBuddyMetaInfo buddy, boolean needIndicateZoomUser, boolean needIndicateGuest,
            boolean showAwayMark, int labelType) {
        txtScreenName.setText(buddy == null ? null : buddy.getScreenName());
    }
}
