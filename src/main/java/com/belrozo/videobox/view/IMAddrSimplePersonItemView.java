package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** The compact contact row (name only) of simple contact lists. */
public class IMAddrSimplePersonItemView extends IMAddrBookItemView {
    /**
     * The same row as its parent; no signature shows unless showSignature is called.
     */
    public IMAddrSimplePersonItemView(Context context) {
        super(context);
    }

    public IMAddrSimplePersonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
