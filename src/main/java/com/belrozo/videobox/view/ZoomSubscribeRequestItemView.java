package com.belrozo.videobox.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** A contact request's row in the contacts list: the request it shows. */
public class ZoomSubscribeRequestItemView extends AppCompatTextView {
    public ZoomSubscribeRequestItemView(@NonNull Context context) {
        super(context);
    }

    public void setSubscribeRequestItem(@Nullable ZoomSubscribeRequestItem item) {
        // A null item clears the row's text. Otherwise the row shows the request's id.
        setText(item == null ? null : item.getRequestId());
    }
}
