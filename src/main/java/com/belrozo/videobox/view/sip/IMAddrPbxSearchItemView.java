package com.belrozo.videobox.view.sip;

import android.content.Context;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.IMAddrBookItemView;

/** A contact's row in the phone's contact search: the contact, marked when highlighted, dimmed when grayed out. */
public class IMAddrPbxSearchItemView extends IMAddrBookItemView {
    private ActionClickListener actionClickListener;

    public IMAddrPbxSearchItemView(Context context) {
        super(context);
    }

    public void bindItem(ZmBuddyMetaInfo item, String highlightKey, boolean needIndicateZoomUser, boolean highlight,
            boolean grayOut, boolean isMyNote, int sipButtonShow, ActionClickListener listener) {
        setAddrBookItem(item, needIndicateZoomUser, false, false, 0);
        // Highlight shows through the activated state, which the row's drawables can style.
        setActivated(highlight);
        // Grayed-out rows draw at half opacity and others at full, so a reused row is reset.
        setAlpha(grayOut ? 0.5f : 1f);
        actionClickListener = listener;
    }
}
